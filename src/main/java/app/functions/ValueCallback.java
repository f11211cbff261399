package app.functions;

/**
 * Receives one value, such as a permission result; callers ignore its result.
 */
public interface ValueCallback {
    Object invoke(Object value);
}
