/*
 * Checked exception offering the four standard Exception constructors: none, message, message with
 * cause, and cause alone. With cause alone, the message is taken from the cause's text when the
 * cause is non-null.
 */
package app.exceptions;

public final class WrappedException extends Exception {
    public WrappedException() {
    }

    public WrappedException(final String message) {
        super(message);
    }

    public WrappedException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public WrappedException(final Throwable cause) {
        super(cause);
    }
}
