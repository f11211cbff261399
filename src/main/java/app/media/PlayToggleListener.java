/*
 * Toggles playback of one row's file in FileListAdapter, using the host MydumpActivity's
 * mediaPlayer field as the one shared player. Tapping the selected row clears the selection and
 * stops playback. Tapping another row selects it, rebinds the list, and replaces the player with a
 * new one that loops that file. The adapter's activity must be a MydumpActivity, because it is
 * cast without a check.
 */
package app.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MydumpActivity;

import java.io.IOException;

public final class PlayToggleListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final int position;

    public PlayToggleListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FileListAdapter fileListAdapter = adapter;
        int currentPosition = fileListAdapter.selectedPosition;
        int clickedPosition = position;
        // The tapped row is already selected, so this tap turns playback off.
        if (currentPosition == clickedPosition) {
            fileListAdapter.selectedPosition = -1;
            MydumpActivity mydumpActivity = (MydumpActivity) fileListAdapter.activity;
            MediaPlayer mediaPlayer = mydumpActivity.mediaPlayer;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // Stopped but not released; the player stays in the field until the next start
                // releases it.
                mydumpActivity.mediaPlayer.stop();
            }
            fileListAdapter.notifyDataSetChanged();
            return;
        }

        fileListAdapter.selectedPosition = clickedPosition;
        // The rebind happens before the file is loaded, so the image changes even if loading then
        // fails.
        fileListAdapter.notifyDataSetChanged();
        MydumpActivity mydumpActivity = (MydumpActivity) fileListAdapter.activity;
        String filePath = fileListAdapter.paths.get(clickedPosition);
        try {
            MediaPlayer mediaPlayer = mydumpActivity.mediaPlayer;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mydumpActivity.mediaPlayer.stop();
                }
                mydumpActivity.mediaPlayer.release();
            }
            // A new player replaces the field on every start, once the old one is released.
            // prepare() loads the file on the calling thread before start.
            mydumpActivity.mediaPlayer = new MediaPlayer();
            // setDataSource and prepare can throw an IOException. It is only printed, and the row
            // stays selected with no playback.
            mydumpActivity.mediaPlayer.setDataSource(filePath);
            mydumpActivity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mydumpActivity.mediaPlayer.prepare();
            mydumpActivity.mediaPlayer.setLooping(true);
            mydumpActivity.mediaPlayer.start();
        } catch (IOException e) { e.printStackTrace(); }
    }
}
