/*
 * Picks an animated transition only for a resource that is both the first one shown and not served
 * from the memory cache. Every other case gets the shared no-op transition. The animated
 * transition wraps the supplied animation factory and is built on first need, then reused. The
 * nested factory loads the platform fade-in from the application context.
 */
package app.transition;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class AnimationTransitionFactory<R> implements TransitionFactory<R> {
    public final ViewAnimationTransition.AnimationFactory animationFactory;
    /**
     * Stays null until the first call that needs an animation.
     */
    public ViewAnimationTransition cachedTransition;

    public AnimationTransitionFactory(ViewAnimationTransition.AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public Transition<R> build(boolean fetchWithMemoryCache, boolean isFirstResource) {
        // (true, true) and (false, false) both return NO_TRANSITION. Only (false, true) reaches
        // the animated path.
        if (fetchWithMemoryCache || !isFirstResource) {
            return (Transition<R>) NoTransition.NO_TRANSITION;
        }

        if (cachedTransition == null) {
            this.cachedTransition = new ViewAnimationTransition<>(animationFactory);
        }
        return cachedTransition;
    }

    public static final class ResourceAnimationFactory implements ViewAnimationTransition.AnimationFactory {
        public final int animationId;
        public final Context context;

        public ResourceAnimationFactory(Context context) {
            // Keeps the application context, so a passed-in activity is not retained.
            this.context = context.getApplicationContext();
            this.animationId = android.R.anim.fade_in;
        }

        @Override
        public Animation build() {
            // Loads a new Animation on every call, so transitions never share one instance.
            return AnimationUtils.loadAnimation(context, animationId);
        }
    }
}
