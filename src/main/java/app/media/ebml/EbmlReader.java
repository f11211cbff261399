/*
 * Holds state for EBML parsing: a stack of open elements with their ids and sizes, a
 * variable-length integer decoder, and the current position, depth and expected length. It also
 * reads fixed-length big-endian unsigned integers through a shared 8-byte scratch buffer.
 */
package app.media.ebml;

import input.ExtractorInput;

import java.io.IOException;
import java.util.ArrayDeque;

public final class EbmlReader {

    public final byte[] scratch = new byte[8];

    public final ArrayDeque<OpenElement> openElements =
            new ArrayDeque<>();

    public final VintDecoder varint =
            new VintDecoder();

    public ElementRegistry.ElementListener state;

    public long position;

    public int depth;
    public int expectedLength;

    public static final class OpenElement {
        public final int elementId;
        public final long elementSize;

        public OpenElement(int elementId, long elementSize) {
            this.elementId = elementId;
            this.elementSize = elementSize;
        }
    }

    /**
     * Builds a big-endian value from the bytes read into scratch, so length must be 0 to 8. For
     * example, bytes 0x01 0x02 give 258, and a length of 0 gives 0.
     */
    public final long readUnsignedValue(
            ExtractorInput input,
            int length
    ) throws IOException {

        byte[] buf = scratch;
        long value = 0;

        input.readFully(buf, 0, length, false);

        for (int i = 0; i < length; i++) {
            value = (value << 8) | (buf[i] & 0xFF);
        }

        return value;
    }
}
