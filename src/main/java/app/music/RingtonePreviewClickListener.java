/*
 * Toggles a looping preview for one row of RingtoneListAdapter, using the MediaPlayer kept on the
 * adapter's ringtoneActivity as the shared player. Tapping the selected row clears
 * selectedPosition and stops that player. Tapping another row selects it, replaces the player with
 * a new one on the song's path and starts it. notifyDataSetChanged follows each selection change
 * so the rows redraw their icons.
 */
package app.music;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import app.ringtone.RingtoneItem;

import cynevex.djmixerplayer.remixsong.bassbooster.Nameringtone.SaveNameRingtone;

import java.io.IOException;

public final class RingtonePreviewClickListener implements View.OnClickListener {
    public final RingtoneListAdapter adapter;
    public final RingtoneListAdapter.RingtoneViewHolder holder;
    public final RingtoneItem song;

    public RingtonePreviewClickListener(RingtoneListAdapter adapter, RingtoneListAdapter.RingtoneViewHolder holder, RingtoneItem song) {
        this.adapter = adapter;
        this.holder = holder;
        this.song = song;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (adapter.selectedPosition == holder.getBindingAdapterPosition()) {
            adapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
            SaveNameRingtone saveNameRingtone = adapter.ringtoneActivity;
            if (saveNameRingtone.mediaPlayer != null && saveNameRingtone.mediaPlayer.isPlaying()) {
                // The player is only stopped, not released; it is released when the next row is
                // chosen.
                saveNameRingtone.mediaPlayer.stop();
                return;
            }
            return;
        }
        // The row is selected before the player is built, so a failure below has to undo the
        // selection.
        adapter.selectedPosition = holder.getBindingAdapterPosition();
        adapter.notifyDataSetChanged();
        SaveNameRingtone saveNameRingtone = adapter.ringtoneActivity;
        String path = song.path;
        try {
            // The old player is stopped when it is playing, and released in any case.
            if (saveNameRingtone.mediaPlayer != null && saveNameRingtone.mediaPlayer.isPlaying()) {
                saveNameRingtone.mediaPlayer.stop();
            }
            if (saveNameRingtone.mediaPlayer != null) {
                saveNameRingtone.mediaPlayer.release();
            }
            saveNameRingtone.mediaPlayer = new MediaPlayer();
            saveNameRingtone.mediaPlayer.setDataSource(path);
            saveNameRingtone.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare runs synchronously on the calling thread, so the tap waits until the file is
            // ready.
            saveNameRingtone.mediaPlayer.prepare();
            saveNameRingtone.mediaPlayer.setLooping(true);
            saveNameRingtone.mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            // Nothing plays, so no row shows pause.
            adapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
        }
    }
}
