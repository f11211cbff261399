package app.audio.listeners;

import android.media.MediaPlayer;

/**
 * Background loop that keeps the right player inside a slip window around anchorB.
 */
public final class SecondarySyncRunnable implements Runnable {
    public final SlipController owner;
    public final long generation;

    public SecondarySyncRunnable(final SlipController owner, final long generation) {
        this.owner = owner;
        this.generation = generation;
    }

    @Override
    public final void run() {

        SlipController c = owner;
        // The loop ends when static mode is off or a newer generation starts, so stale runnables
        // exit.
        long ver = generation;

        /* Synchronization loop */
        while (c.isStaticB && c.slipVersionB == ver) {

            MediaPlayer mp = c.deckHolder.host.rightPlayer;

            if (mp == null || !SlipController.isPlaying(mp)) break;

            int idx = c.slipLabels.indexOf(c.slipValueB);

            if (idx >= 0) {
                int offset = c.slipTimesMs[idx];

                int pos = SlipController.currentPositionOf(mp);

                // Seeks back to anchor minus offset, never below 0; anchor 200, offset 500: at 700
                // it seeks to 0.
                if (c.anchorB + offset <= pos) {
                    int seek = c.anchorB - offset;
                    if (seek < 0) seek = 0;

                    try {
                        mp.seekTo(seek);
                    } catch (Exception ignored) {}
                }
            }

            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {}
        }
    }
}
