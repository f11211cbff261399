/*
 * Declares an empty generic interface with no methods.
 */
package app.playback;

public interface Producer<T> {}
