/*
 * Starts a newly built Animation on the adapter's view, replacing any animation already running,
 * and returns false.
 */
package app.transition;

import android.view.View;
import android.view.animation.Animation;

import target.ViewAdapter;

public final class ViewAnimationTransition<R> implements Transition<R> {

    public final AnimationFactory animationFactory;

    public interface AnimationFactory {
        Animation build();
    }

    public ViewAnimationTransition(AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public boolean transition(Object currentResource, ViewAdapter viewAdapter) {
        View view = viewAdapter.view;
        // A null view is skipped without error.
        if (view != null) {
            // Clearing first stops any running animation, so the new one starts from its
            // beginning.
            view.clearAnimation();
            view.startAnimation(animationFactory.build());
        }
        return false;
    }
}
