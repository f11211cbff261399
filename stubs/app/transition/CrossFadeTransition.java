// Stand-in for Glide's DrawableCrossFadeTransition (Glide is not in the build): with no previous drawable to fade from, it runs the default transition.
package app.transition;

import target.ViewAdapter;

public final class CrossFadeTransition<R> implements Transition<R> {
    public final Transition<R> defaultAnimation;

    /**
     * The duration is ignored here, while in Glide it sets the fade length.
     */
    public CrossFadeTransition(Transition<R> defaultAnimation, int duration) {
        this.defaultAnimation = defaultAnimation;
    }

    @Override
    public boolean transition(Object currentResource, ViewAdapter viewAdapter) {
        return defaultAnimation.transition(currentResource, viewAdapter);
    }
}
