/*
 * Checked exception extending AppException, built from a message alone.
 */
package app.exceptions;

public final class AppStateException extends AppException {
    public AppStateException(final String msg) {
        super(msg);
    }
}
