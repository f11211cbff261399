/*
 * IOException subtype built from a message, so existing IOException handlers catch it.
 */
package app.exceptions;

import java.io.IOException;

public final class IoFailureException extends IOException {
    public IoFailureException(final String msg) {
        super(msg);
    }
}
