/*
 * Returns the no-op transition for drawables from the memory cache. Otherwise it returns one of
 * two cross-fade transitions, each created on first need and reused afterwards. The first-resource
 * cross-fade wraps the inner factory's 300 ms alpha fade. The other wraps what the inner factory
 * returns when the resource is not first, which is the no-op transition.
 */
package app.transition;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class DrawableCrossFadeFactory<T extends Drawable> implements
        TransitionFactory<T> {

    public final AnimationTransitionFactory<T> animationTransitionFactory;
    /**
     * Each is null until its branch first runs, then reused for every later call with the same
     * flags.
     */
    public CrossFadeTransition pendingCrossFadeNoAnim, pendingCrossFade;

    public DrawableCrossFadeFactory() {
        animationTransitionFactory = new AnimationTransitionFactory<>(new AlphaAnimationBuilder());
    }

    @Override
    public Transition<T> build(boolean isFromMemoryCache, boolean isFirstResource) {
        if (isFromMemoryCache) {
            return (Transition<T>) NoTransition.NO_TRANSITION;
        } else if (isFirstResource) {
            if (pendingCrossFade == null) {
                // The inner factory sees (false, true), so it returns its ViewAnimationTransition.
                Transition<T> 
                inner = animationTransitionFactory.build(false, /* isFirstResource= */ true);
                this.pendingCrossFade = new CrossFadeTransition(
                  inner,
			0
                );
            }

            return pendingCrossFade;
        } else {
            if (pendingCrossFadeNoAnim == null) {
                // With (false, false) the inner factory returns NO_TRANSITION, so this cross-fade
                // wraps a step that does nothing.
                Transition<T> inner = animationTransitionFactory.build(false, /* isFirstResource= */false);
                this.pendingCrossFadeNoAnim = new CrossFadeTransition(
                  inner, 0
                );
            }

            return pendingCrossFadeNoAnim;
        }
    }

    public static final class AlphaAnimationBuilder implements ViewAnimationTransition.AnimationFactory {
        @Override
        public Animation build() {
            // Alpha runs from 0, fully transparent, to 1, fully opaque, over 300 ms.
            Animation resourceAnimation = new AlphaAnimation( 0f, 1f);
            resourceAnimation.setDuration(300);
            return resourceAnimation;
        }
    }
}
