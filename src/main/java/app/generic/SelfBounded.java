package app.generic;

/**
 * Defines a type that can be used for self-binding in generic classes.
 *
 * <p>It allows to create a CRTP-styled classes.
 *
 * @param <T> Actual type that will be used for self-binding.
 */
public interface SelfBounded<T extends SelfBounded<T>> {}
