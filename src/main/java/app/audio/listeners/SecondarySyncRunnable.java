/*
 * Loops the right deck's player inside a slip window. Every 10 ms, while slip B stays active and
 * its version still matches this runnable's generation, it seeks back whenever playback passes the
 * anchor plus the selected offset.
 */
package app.audio.listeners;

import android.media.MediaPlayer;

public final class SecondarySyncRunnable implements Runnable {
    public final SlipController owner;
    /**
     * A newer slipVersionB ends this loop, so only the most recently started runnable keeps
     * syncing.
     */
    public final long generation;

    public SecondarySyncRunnable(final SlipController owner, final long generation) {
        this.owner = owner;
        this.generation = generation;
    }

    @Override
    public final void run() {


        /* Synchronization loop */
        while (owner.isStaticB && owner.slipVersionB == generation) {

            MediaPlayer mp = owner.deckHolder.host.rightPlayer;

            // Stops syncing as soon as the right player is gone or paused.
            if (mp == null || !SlipController.isPlaying(mp)) break;

            int idx = owner.slipLabels.indexOf(owner.slipValueB);

            if (idx >= 0) {
                int offset = owner.slipTimesMs[idx];

                int pos = SlipController.currentPositionOf(mp);

                // Example: with an anchor of 3000 ms and an offset of 500 ms, reaching 3500 seeks
                // to 2500; a negative target is clamped to 0.
                if (owner.anchorB + offset <= pos) {
                    int seek = owner.anchorB - offset;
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
