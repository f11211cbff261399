// Stand-in for Media3's ParsableByteArray under an obfuscated name (Media3 is not in the build): a plain byte buffer.
package buffers;

public final class ScratchBuffer {
    public final byte[] data;

    public ScratchBuffer(int limit) {
        this.data = new byte[limit];
    }
}
