/*
 * Runs the looping seek for the mixer's second deck. While its looping flag is on and a second
 * player exists, it keeps seeking that player to the loop position minus the offset tied to the
 * deck's selected option label. It seeks only when the loop position plus that offset fits within
 * the track's duration.
 */
package app.clicks2;

import android.media.MediaPlayer;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MixerActivity;

public final class SecondPlayerSeekRunnable implements Runnable {
    public final MixerActivity activity;

    public SecondPlayerSeekRunnable(MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        for (; ; ) {
            if (!activity.secondDeckLooping) {
                break;
            }

            MediaPlayer players[] = MixerActivity.players;
            MediaPlayer mp = players[1];
            if (mp == null) {
                break;
            }

            // Example: with an offset of 500 and a loop position of 3000, it seeks to 2500 if 3500
            // does not exceed the duration.
            int idx = activity.optionLabels.indexOf(activity.secondOptionText.getText()
                    .toString());
            int durationMs = activity.optionOffsets[idx];
            int targetSeek = activity.secondLoopPosition + durationMs;
            int mixerDuration = MixerActivity.durationOf(mp);
            if (targetSeek <= mixerDuration) {
                try {
                    int seekTarget = activity.secondLoopPosition - activity.optionOffsets[idx];
                    mp.seekTo(seekTarget);
                } catch (IllegalStateException e) {
                }
            }
        }
    }
}
