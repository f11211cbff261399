/*
 * Reads one EBML variable-length integer with its length marker removed and keeps a running count
 * of the bytes consumed.
 */
package app.media.ebml;

import input.ExtractorInput;

import buffers.ScratchBuffer;

import java.io.IOException;

public final class VintReader {
    public final ScratchBuffer buffer = new ScratchBuffer(8);
    public int consumed;

    public final long readVint(final ExtractorInput input) throws IOException {
        input.readBytes(this.buffer.data, 0, 1, false);
        long first = this.buffer.data[0] & 0xFF;

        // A zero first byte has no length marker, so it returns Long.MIN_VALUE without reading
        // further or counting the byte.
        if (first == 0) {
            return Long.MIN_VALUE;
        }

        int bitmask = 128;
        int extra = 0;

        // Example: for first byte 0x21 the marker is 0x20, so extra becomes 2 and the value 0x01
        // is followed by two more bytes.
        while ((first & bitmask) == 0) {
            bitmask >>= 1;
            extra++;
        }

        first &= ~bitmask;

        input.readBytes(this.buffer.data, 1, extra, false);

        for (int i = 1; i <= extra; i++) {
            first = (first << 8) + (this.buffer.data[i] & 0xFF);
        }

        this.consumed += 1 + extra;
        return first;
    }
}
