// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package seeking;

public final class FrameHeaderReader {
    /**
     * Always false, unlike Media3's FlacFrameReader.checkAndReadFrameHeader, which accepts and
     * parses valid headers.
     */
    public static boolean readHeader(mediautil.ByteScanner data, StreamInfo format, int syncWord, SampleHolder holder) { return false; }

    public static final class SampleHolder {
        public long sampleNumber;
    }
}
