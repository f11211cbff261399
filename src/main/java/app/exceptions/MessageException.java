/*
 * Checked exception built from a message alone, independent of AppException.
 */
package app.exceptions;

public final class MessageException extends Exception {
    public MessageException(final String msg) {
        super(msg);
    }
}
