/*
 * IOException subtype with a message only, caught wherever IOException is handled.
 */
package app.exceptions;

import java.io.IOException;

public final class IoReadException extends IOException {
    public IoReadException(final String msg) {
        super(msg);
    }
}
