/*
 * IOException subtype with a message only, caught wherever IOException is handled.
 */
package app.exceptions;

import java.io.IOException;

public final class IoWriteException extends IOException {
    public IoWriteException(final String msg) {
        super(msg);
    }
}
