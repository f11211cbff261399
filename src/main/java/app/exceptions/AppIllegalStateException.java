/*
 * Unchecked exception built only from a message, with no cause.
 */
package app.exceptions;

public final class AppIllegalStateException extends RuntimeException {
    public AppIllegalStateException(final String msg) {
        super(msg);
    }
}
