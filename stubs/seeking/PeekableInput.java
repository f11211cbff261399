// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package seeking;

public class PeekableInput {
    public long position;
    public long length;
    public int peekOffset;

    public long peekPosition() { return position + peekOffset; }

    public boolean advancePeek(int length, boolean allowEndOfInput) throws java.io.IOException { peekOffset += length; return true; }

    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws java.io.IOException { return false; }

    public int peekInto(int offset, byte[] target, int length) throws java.io.IOException { return -1; }
}
