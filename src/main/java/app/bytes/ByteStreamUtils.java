/*
 * Reads a whole InputStream into one byte array by filling a deque of growing chunks and joining
 * them once at the end. toByteArray adds each new chunk to the deque before filling it. When the
 * stream ends or the size cap is reached, it hands the byte count and the deque to combineBuffers,
 * which copies the chunks in order into the result. A static initializer also builds an output
 * stream that drops every byte written to it.
 */
package app.bytes;

import F6.h_2;

import Z6.b_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public final class ByteStreamUtils {
    static {
        // null output stream, created but not kept
        new OutputStream() {
            // Every write overload discards its data; the array overloads only check their
            // arguments.
            @Override
            public final String toString() {
                return "ByteStreams.nullOutputStream()";
            }

            @Override
            public final void write(int b) {
            }

            @Override
            public final void write(byte[] buffer) {
                // getClass() is called only so that a null buffer throws NullPointerException.
                buffer.getClass();
            }

            @Override
            public final void write(byte[] buffer, int offset, int length) {
                buffer.getClass();
                // Passes the start index, end index and array length of the requested range to
                // h_2.g.
                h_2.g(offset, offset + length, buffer.length);
            }
        };
    }

    /**
     * Chunks are taken from the head of the deque in the order they were added, and totalLength
     * counts only the bytes actually read. An empty deque gives a zero-length array.
     */
    public static byte[] combineBuffers(int totalLength, ArrayDeque buffers) {
        if (buffers.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) buffers.remove();
        if (first.length == totalLength) {
            // If the first chunk holds exactly the total, it is returned as is and nothing is
            // copied.
            return first;
        }
        int remaining = totalLength - first.length;
        // copyOf pads or trims the first chunk to totalLength. For 300 bytes held in chunks of 128
        // and 512, result gets 128 bytes here and remaining is 172.
        byte[] result = Arrays.copyOf(first, totalLength);
        while (remaining > 0) {
            byte[] next = (byte[]) buffers.remove();
            // The last chunk may be only partly filled, so at most remaining bytes are taken from
            // it; in the example min(172, 512) copies 172.
            int count = Math.min(remaining, next.length);
            System.arraycopy(next, 0, result, totalLength - remaining, count);
            remaining -= count;
        }
        return result;
    }

    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        ArrayDeque buffers = new ArrayDeque(20);
        // highestOneBit(0) is 0, so this is 0 and the next check raises it to 128, which also
        // becomes the first chunk size.
        int initialSize = Integer.highestOneBit(0) * 2;
        if (initialSize < 128) {
            initialSize = 128;
        }
        int bufferSize = 8192;
        if (initialSize <= 8192) {
            bufferSize = initialSize;
        }
        int totalRead = 0;
        // 2147483639 is Integer.MAX_VALUE minus 8, the largest total this method will collect.
        while (totalRead < 2147483639) {
            int chunkSize = Math.min(bufferSize, 2147483639 - totalRead);
            byte[] buffer = new byte[chunkSize];
            buffers.add(buffer);
            int offset = 0;
            while (offset < chunkSize) {
                int read = inputStream.read(buffer, offset, chunkSize - offset);
                if (read == -1) {
                    return combineBuffers(totalRead, buffers);
                }
                offset += read;
                totalRead += read;
            }
            // Chunks grow fourfold below 4096 and twofold from there on: 128, 512, 2048, 8192. The
            // product is passed through b_2.R0 to get the next size.
            bufferSize = b_2.R0(((long) bufferSize) * (bufferSize < 4096 ? 4 : 2));
        }
        // At the cap, one more byte is read; if the stream has ended, the capped data is returned,
        // otherwise the input is too large.
        if (inputStream.read() == -1) {
            return combineBuffers(2147483639, buffers);
        }
        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
}
