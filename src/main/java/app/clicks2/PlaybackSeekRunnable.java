/*
 * Runs one of two timed jobs chosen by kind. Kind 0 keeps seeking the mixer's first deck around
 * its loop position for as long as that deck's looping flag stays on and its player exists. Any
 * other kind updates a mini player's progress from its media player and reposts itself on the
 * view's handler.
 */
package app.clicks2;

import android.media.MediaPlayer;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MixerActivity;

import app.playback.MiniPlayerView;

public final class PlaybackSeekRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PlaybackSeekRunnable(
            Object target,
            int kind
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The loop ends only when the looping flag turns off or the player slot is null;
                // both are read again on every pass.
                for (; ; ) {
                    MixerActivity activity = (MixerActivity) target;
                    if (!activity.firstDeckLooping) {
                        break;
                    }

                    MediaPlayer[] players = MixerActivity.players;
                    MediaPlayer mp = players[0];
                    if (mp == null) {
                        break;
                    }

                    // The label shown for the first deck is looked up in optionLabels, and the
                    // same index picks its offset from optionOffsets, so the two must stay
                    // aligned.
                    int idx = activity.optionLabels.indexOf(activity.firstOptionText.getText()
                            .toString());
                    int durationMs = activity.optionOffsets[idx];
                    int targetSeek = activity.firstLoopPosition + durationMs;
                    int mixerDuration = MixerActivity.durationOf(mp);
                    // Example: with a loop position of 10000 and an offset of 2000, the check
                    // compares 12000 with the duration, and the seek goes to 8000.
                    if (targetSeek <= mixerDuration) {
                        try {
                            int seekTarget = activity.firstLoopPosition -
                                    activity.optionOffsets[idx];
                            // An IllegalStateException from the player is ignored, and the loop
                            // simply makes another pass.
                            mp.seekTo(seekTarget);
                        } catch (IllegalStateException e) {
                        }
                    }
                }
                break;
            default:
                // Rescheduling also happens when the player is null, so this polling does not stop
                // on its own.
                MiniPlayerView view = (MiniPlayerView) target;
                MediaPlayer mediaPlayer = view.mediaPlayer;
                if (mediaPlayer != null) {
                    // Errors reading the duration or position are ignored for this tick, and the
                    // repost below still happens.
                    try {
                        int duration = mediaPlayer.getDuration();
                        int currentPos = view.mediaPlayer.getCurrentPosition();
                        view.updateProgress(
                                currentPos,
                                duration
                        );
                    } catch (Exception e) {
                    }
                }
                // Runs again in 250 ms to keep the progress current.
                view.handler.postDelayed(
                        this,
                        250
                );
        }
    }
}
