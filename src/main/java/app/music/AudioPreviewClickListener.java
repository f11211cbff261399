/*
 * Toggles the audio preview for one row of MusicListAdapter. The adapter's selectedPath is the
 * shared state. Tapping the row that owns it clears it and pauses the owning fragment's player.
 * Tapping any other row makes it the selected path, discards the fragment's current player and
 * starts a new looping one on the song's file. Each change calls notifyDataSetChanged so every row
 * redraws its play or pause icon from selectedPath.
 */
package app.music;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import app.ringtone.RingtoneItem;

import app.player.SongsFragment;

import java.io.IOException;

public final class AudioPreviewClickListener implements View.OnClickListener {
    public final MusicListAdapter adapter;
    public final MusicListAdapter.MusicViewHolder holder;
    public final String path;
    public final RingtoneItem song;

    public AudioPreviewClickListener(MusicListAdapter adapter, MusicListAdapter.MusicViewHolder holder, String path, RingtoneItem song) {
        this.adapter = adapter;
        this.holder = holder;
        this.path = path;
        this.song = song;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A holder with no binding position (-1) is no longer bound to an item, so the tap is
        // ignored.
        if (holder.getBindingAdapterPosition() != -1) {
            String selectedPath = adapter.selectedPath;
            SongsFragment.Callbacks listener = adapter.listener;
            if (selectedPath != null && selectedPath.equals(path)) {
                adapter.selectedPath = null;
                adapter.notifyDataSetChanged();
                // Without a listener only the selection changes; no player is touched.
                if (listener != null) {
                    SongsFragment fragment = listener.owner;
                    MediaPlayer mediaPlayer = fragment.mediaPlayer;
                    if (mediaPlayer != null) {
                        try {
                            if (mediaPlayer.isPlaying()) {
                                fragment.mediaPlayer.pause();
                            }
                        } catch (Exception ignored) {
                            // playback errors are ignored
                        }
                    }
                }
            } else {
                adapter.selectedPath = path;
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    String songPath = song.path;
                    SongsFragment fragment = listener.owner;
                    MediaPlayer mediaPlayer = fragment.mediaPlayer;
                    // stop and release are wrapped separately, so a stop that throws still lets
                    // release run.
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.stop();
                        } catch (Exception ignored) {
                        }
                        try {
                            fragment.mediaPlayer.release();
                        } catch (Exception ignored) {
                        }
                    }
                    try {
                        MediaPlayer player = new MediaPlayer();
                        // The new player is stored on the fragment before it is prepared, so that
                        // field holds it even when preparing fails.
                        fragment.mediaPlayer = player;
                        player.setDataSource(songPath);
                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        player.prepare();
                        player.setLooping(true);
                        player.start();
                    } catch (IOException ignored) {
                        // A song that cannot be played is not shown as playing.
                        adapter.selectedPath = null;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
