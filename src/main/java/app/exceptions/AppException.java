/*
 * Checked base exception that can carry an optional message and an optional underlying cause.
 */
package app.exceptions;

public class AppException extends Exception {

    public AppException() {
    }

    public AppException(final String message) {
        super(message);
    }

    public AppException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
