/*
 * Supplies one shared transition that does nothing and returns false, plus a factory that hands
 * out that same instance for any request.
 */
package app.transition;

import target.ViewAdapter;

public final class NoTransition<R> implements Transition<R> {
    public static final NoTransitionFactory NO_TRANSITION_FACTORY =
            new NoTransitionFactory();
    /**
     * One instance serves every resource type, through unchecked casts here and in the other
     * factories.
     */
    public static final NoTransition<?> NO_TRANSITION = new NoTransition<>();

    @Override
    public boolean transition(Object currentResource, ViewAdapter viewAdapter) {
        // Touches neither the resource nor the view.
        return false;
    }

    public static final class NoTransitionFactory<R> implements TransitionFactory<R> {
        @Override
        public Transition<R> build(boolean fetchWithMemoryCache, boolean isFirstResource) {
            return (Transition<R>) NO_TRANSITION;
        }
    }

}
