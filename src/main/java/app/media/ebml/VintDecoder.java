/*
 * Decodes EBML variable-length integers, whose first byte's highest set bit gives the total length
 * in bytes. readVarint keeps its progress in stage and pendingLength. If reading the remaining
 * bytes throws, stage stays at 1, so a retry reuses the first byte already stored in scratch.
 */
package app.media.ebml;

import input.ExtractorInput;

import java.io.IOException;

public final class VintDecoder {
    public int pendingLength;
    public int stage;

    public final byte[] scratch = new byte[8];

    /**
     * Marker bits for lengths 1 to 8: the mask at index i marks an (i+1)-byte value.
     */
    public static final long[] lengthMasks = {
            128L,
            64L,
            32L,
            16L,
            8L,
            4L,
            2L,
            1L
    };

    public static long decodeVintValue(
            byte[] buf,
            int length,
            boolean clearMarker
    ) {
        long value = buf[0] & 0xFFL;

        if (clearMarker) {
            // Example: with length 2 and first byte 0x41, clearing 0x40 leaves 0x01, and the
            // second byte is then appended.
            value &= ~lengthMasks[length - 1];
        }

        for (int i = 1; i < length; i++) {
            value <<= 8;
            value |= (buf[i] & 0xFFL);
        }

        return value;
    }

    /**
     * Returns the position of the highest set bit counted from the top, from 1 to 8, or -1 when
     * the byte is 0.
     */
    public static int findLengthMask(int first) {
        for (int i = 0; i < 8; i++) {
            if ((first & lengthMasks[i]) != 0L) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Reads an EBML variable-size integer (VINT).
     */
    public final long readVarint(
            ExtractorInput input,
            boolean assumeAvailable,
            boolean stripLengthMask,
            int maxLength
    ) throws IOException {

        if (stage == 0) {
            if (!input.readFully(scratch, 0, 1, assumeAvailable)) {
                // -1 means the first byte was not read, and stage stays at 0.
                return -1;
            }

            pendingLength = findLengthMask(scratch[0] & 0xFF);

            if (pendingLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }

            stage = 1;
        }

        // -2 reports a length above maxLength; stage is reset so the next call starts from a fresh
        // first byte.
        if (pendingLength > maxLength) {
            stage = 0;
            return -2;
        }

        if (pendingLength != 1) {
            input.readFully(scratch, 1, pendingLength - 1, false);
        }

        stage = 0;
        return decodeVintValue(scratch, pendingLength, stripLengthMask);
    }
}
