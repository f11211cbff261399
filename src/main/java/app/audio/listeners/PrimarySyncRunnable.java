/*
 * Loops the left deck's player inside a slip window. Every 10 ms, while slip A stays active and
 * its version still matches this runnable's generation, it seeks back whenever playback passes the
 * anchor plus the selected offset.
 */
package app.audio.listeners;

import android.media.MediaPlayer;

public final class PrimarySyncRunnable implements Runnable {
    public final SlipController owner;
    /**
     * A newer slipVersionA ends this loop, so only the most recently started runnable keeps
     * syncing.
     */
    public final long generation;

    public PrimarySyncRunnable(final SlipController owner, final long generation) {
        this.owner = owner;
        this.generation = generation;
    }

    @Override
    public final void run() {


        /* Synchronization loop */
        while (owner.isStaticA && owner.slipVersionA == generation) {

            MediaPlayer mp = owner.mixerHolder.host.leftPlayer;
            // Stops syncing as soon as the left player is gone or paused.
            if (mp == null || !SlipController.isPlaying(mp)) break;

            int idx = owner.slipLabels.indexOf(owner.slipValueA);

            if (idx >= 0) {
                int offset = owner.slipTimesMs[idx];

                int pos = SlipController.currentPositionOf(mp);

                // Example: with an anchor of 5000 ms and an offset of 250 ms, reaching 5250 seeks
                // to 4750; a negative target is clamped to 0.
                if (owner.anchorA + offset <= pos) {
                    int seek = owner.anchorA - offset;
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
