// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package mediautil;

public class ByteScanner {
    public final byte[] data;
    public int limit;

    public ByteScanner(int size) { this.data = new byte[size]; }

    public void setLimit(int limit) { this.limit = limit; }
}
