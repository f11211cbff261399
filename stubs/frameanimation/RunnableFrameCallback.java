// Stand-in for an animation library's frame callback (an internal under a made-up name), which can't be had here:
// runs its runnable on each frame it is posted for.
package frameanimation;

import android.view.Choreographer;

public class RunnableFrameCallback implements Choreographer.FrameCallback {
    private final Runnable runnable;

    public RunnableFrameCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
