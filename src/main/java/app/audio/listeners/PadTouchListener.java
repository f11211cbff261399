/*
 * Toggles a pad sound on touch-down. It logs an analytics event, creates the pad's MediaPlayer
 * from the owner's sound resource the first time, then either pauses and rewinds a playing player
 * to the start or starts an idle one.
 */
package app.audio.listeners;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import app.playback.AnalyticsHelper;

public final class PadTouchListener implements View.OnTouchListener {
    public final int index;
    public final PadColorizer owner;

    public PadTouchListener(final int index, final PadColorizer owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            String eventName = "";
            // Indexes 0 to 5 are logged as vocals and every higher index as dub.
            if (index <= 5) {
                eventName = "vocals_used";
            } else {
                eventName = "dub_used";
            }
            AnalyticsHelper.trackEvent(eventName);

            final MediaPlayer[] players = owner.players;

            // Players are created on first touch and kept in the owner's array for reuse;
            // MediaPlayer.create can return null, and the check below skips that case.
            if (players[index] == null) {
                int soundRes = owner.soundIds[index];
                owner.players[index] = MediaPlayer.create(owner.activity, soundRes);
            }

            final MediaPlayer player = owner.players[index];

            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                    player.seekTo(0);
                } else {
                    player.start();
                }
            }
        }

        // Returns true for every event, so the view consumes the whole gesture and not only
        // ACTION_DOWN.
        return true;
    }
}
