package app.exceptions;

/**
 * Unchecked, so methods that throw it need no throws clause.
 */
public final class AppRuntimeException extends RuntimeException {

    /**
     * Creates a new application runtime exception.
     *
     * @param msg message to show
     */
    public AppRuntimeException(final String msg) {
        super(msg);
    }
}
