/*
 * Chooses a transition from the memory-cache and first-resource flags.
 */
package app.transition;

public interface TransitionFactory<R> {
    Transition<R> build(boolean fetchWithMemoryCache, boolean isFirstResource);
}
