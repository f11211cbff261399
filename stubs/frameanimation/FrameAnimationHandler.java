// Stand-in for an animation library's frame handler (an internal under a made-up name), which can't be had here:
// the state that the frame loop (app.ui.actions.FrameRunnable, action 1) reads.
package frameanimation;

import android.animation.ValueAnimator;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public class FrameAnimationHandler {
    public final Dispatcher dispatcher = new Dispatcher();
    public final ArrayList<FrameListener> listeners = new ArrayList<>();
    public final SimpleArrayMap<FrameListener, Long> delayedStartTimes = new SimpleArrayMap<>();
    public boolean listDirty;
    public final ScaleListenerHolder scaleListenerHolder = new ScaleListenerHolder();
    public final FrameScheduler scheduler = new FrameScheduler();
    public Runnable frameRunnable;

    public class Dispatcher {
        public final FrameAnimationHandler this$0 = FrameAnimationHandler.this;
    }

    public interface FrameListener {
        void onFrame(long frameTime);
    }

    public static class ScaleListenerHolder {
        public ValueAnimator.DurationScaleChangeListener listener;
    }

    public static class FrameScheduler {
        public final Choreographer choreographer = Choreographer.getInstance();
    }
}
