/*
 * Seeks in a FLAC stream by bisection through BisectionSeeker, whose finder, FlacSeekFinder, tells
 * how a target sample number compares with the frames near an input position. locate runs findSync
 * twice to find two successive frame headers. findSync scans the peek position byte by byte for
 * the sync word and parses each candidate into the shared SampleHolder. It stops at the first
 * candidate that parses, or at the input end.
 */
package media.extractor;

import java.io.IOException;

import mediautil.ByteScanner;

import seeking.BisectionSeeker;
import seeking.FrameHeaderReader;
import seeking.PeekableInput;
import seeking.StreamInfo;

public final class FlacSeekMap extends BisectionSeeker {

    /**
     * Timestamps here are sample numbers read from frame headers, matching what the converter
     * produces.
     */
    public static final class FlacSeekFinder implements BisectionSeeker.TimestampSeeker {
        /**
         * Supplies minFrameSize for the skip between searches, totalSamples for the end case, and
         * the stream details the header parser checks.
         */
        public final StreamInfo format;
        /**
         * The value that a frame's first two bytes are compared with before any header parsing.
         */
        public final int syncWord;
        /**
         * One holder reused by every parse; findSync reads its sampleNumber right after a header
         * parses, so the value belongs to the latest match.
         */
        public final FrameHeaderReader.SampleHolder reader;

        public FlacSeekFinder(StreamInfo format, int syncWord) {
            this.format = format;
            this.syncWord = syncWord;
            this.reader = new FrameHeaderReader.SampleHolder();
        }

        @Override
        public final BisectionSeeker.SearchResult locate(PeekableInput input, long targetTimestamp) throws IOException {
            // Classifies the target against the next two frames. A target inside the first frame
            // gives 0 with that frame's position. A target at or after the second frame gives -2
            // with the second frame. Anything else gives -1 with the original input position.
            long inputPosition = input.position;
            long firstFrameTimestamp = findSync(input);
            // findSync leaves the peek at the start of the header it found, so this is the first
            // frame's byte position.
            long firstFramePosition = input.peekPosition();
            // Skips at least 6 bytes, or the minimum frame size, so the second search cannot find
            // the same header.
            input.advancePeek(Math.max(6, format.minFrameSize), false);
            long secondFrameTimestamp = findSync(input);
            long secondFramePosition = input.peekPosition();
            // Example: with frames at samples 4096 and 8192, target 5000 gives 0, target 9000
            // gives -2 and target 1000 gives -1. Near the end both searches return totalSamples,
            // so a target below it gives -1 and any other gives -2 at the end position.
            if (firstFrameTimestamp <= targetTimestamp && secondFrameTimestamp > targetTimestamp) {
                return new BisectionSeeker.SearchResult(0, -9223372036854775807L, firstFramePosition);
            } else if (secondFrameTimestamp <= targetTimestamp) {
                return new BisectionSeeker.SearchResult(-2, secondFrameTimestamp, secondFramePosition);
            } else {
                return new BisectionSeeker.SearchResult(-1, firstFrameTimestamp, inputPosition);
            }
        }

        /**
         * Moves the peek position one byte at a time until a header parses, and returns its sample
         * number. Within 6 bytes of the end, it moves peek to the end and returns totalSamples.
         */
        public final long findSync(PeekableInput input) throws IOException {
            FrameHeaderReader.SampleHolder scratch;
            long endPosition;
            StreamInfo format;
            for (; ; ) {
                long peekPosition = input.peekPosition();
                endPosition = input.length;
                scratch = reader;
                format = this.format;
                // Stops once 6 or fewer bytes remain; with a length of 1000, the last candidate
                // tried is at 993.
                if (peekPosition >= endPosition - 6) {
                    break;
                }
                long initialPosition = input.peekPosition();
                byte[] header = new byte[2];
                // This moves the peek 2 bytes past the candidate; the rewinds below undo that.
                input.peekFully(header, 0, 2, false);
                // Reads the first two bytes as a big-endian 16-bit value.
                int headerSync = (header[0] & 0xFF) << 8 | header[1] & 0xFF;
                int syncWord = this.syncWord;
                boolean foundHeader;
                if (headerSync != syncWord) {
                    // Peek returns to where this attempt started, so each miss moves forward only
                    // by the single byte below.
                    input.peekOffset = 0;
                    input.advancePeek((int) (initialPosition - input.position), false);
                    foundHeader = false;
                } else {
                    ByteScanner headerBuffer = new ByteScanner(16);
                    System.arraycopy(header, 0, headerBuffer.data, 0, 2);
                    // Counts the bytes peeked after the two sync bytes.
                    int bytesRead = 0;
                    byte[] headerBytes = headerBuffer.data;
                    // Reads up to 14 more bytes, for a 16-byte header. End of input stops the loop
                    // early.
                    while (bytesRead < 14) {
                        int bytesToRead = 14 - bytesRead;
                        // A single peek may give fewer bytes than asked, so the loop asks again
                        // for the rest.
                        int numBytesRead = input.peekInto(2 + bytesRead, headerBytes, bytesToRead);
                        if (numBytesRead == -1) {
                            break;
                        } else {
                            bytesRead += numBytesRead;
                        }
                    }
                    // The parser then sees only the bytes actually peeked, which is fewer than 16
                    // near the end.
                    headerBuffer.setLimit(2 + bytesRead);
                    input.peekOffset = 0;
                    // After the rewind the peek is back at the candidate's start whether or not
                    // the parse succeeds. A match leaves it there, and a miss moves it one byte on
                    // below.
                    input.advancePeek((int) (initialPosition - input.position), false);
                    foundHeader = FrameHeaderReader.readHeader(headerBuffer, format, syncWord, scratch);
                }
                if (foundHeader) {
                    break;
                }
                input.advancePeek(1, false);
            }
            // Peek ends exactly at the input length.
            if (input.peekPosition() >= endPosition - 6) {
                input.advancePeek((int) (endPosition - input.peekPosition()), false);
                // locate then sees the input end, with the stream's total sample count as its
                // timestamp.
                return format.totalSamples;
            } else {
                return scratch.sampleNumber;
            }
        }
    }

    public FlacSeekMap(BisectionSeeker.TimeConverter converter, BisectionSeeker.TimestampSeeker seeker, long durationUs, long dataStartPosition, long dataEndPosition, long initialSampleRate, long averageBitrateBps, int bytesPerFrame) {
        super(converter, seeker, durationUs, dataStartPosition, dataEndPosition, initialSampleRate, averageBitrateBps, bytesPerFrame);
    }
}
