package app.functions;

/**
 * An action run without an argument; callers ignore its result.
 */
public interface Action {
    Object invoke();
}
