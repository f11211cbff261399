/*
 * Checked exception carrying only a message; it takes no cause.
 */
package app.exceptions;

public final class ErrorException extends Exception {
    public ErrorException(final String msg) {
        super(msg);
    }
}
