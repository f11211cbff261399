/*
 * Starts or stops a looping preview of the song at position in SongListAdapter, then redraws the
 * selected flag on every TrackInfo. The adapter holds the shared player and selectedSong.
 * stopPlayer runs before any new player is made, so only one preview plays at a time.
 */
package app.music;

import app.cutter.dialog.TrackInfo;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

public final class PlayToggleClickListener implements View.OnClickListener {
    public final SongListAdapter adapter;
    public final int position;

    public PlayToggleClickListener(SongListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        adapter.selectedSong = (TrackInfo) adapter.songs.get(position);
        if (adapter.selectedSong != null) {
            TrackInfo trackInfo = adapter.selectedSong;
            if (trackInfo.selected) {
                adapter.stopPlayer();
                ((TrackInfo) adapter.songs.get(position)).selected = false;
                System.out.println(new StringBuilder("1").append(adapter.selectedSong.selected));
            } else {
                adapter.stopPlayer();
                // The track's artist field is parsed as the URI to play.
                adapter.player = MediaPlayer.create(adapter.activity.getApplicationContext(), Uri.parse(adapter.selectedSong.artist));
                // create returns null for a file the player cannot open; nothing plays then.
                if (adapter.player != null) {
                    adapter.player.setLooping(true);
                    adapter.player.start();
                }
                ((TrackInfo) adapter.songs.get(position)).selected = true;
            }
        }
        // All flags set above are cleared here. The clicked row is flagged again only if its
        // player is now playing, so a stopped or failed preview leaves no row flagged.
        for (int i = 0; i < adapter.songs.size(); i++) {
            ((TrackInfo) adapter.songs.get(i)).selected = false;
        }
        if (adapter.player != null && adapter.player.isPlaying()) {
            ((TrackInfo) adapter.songs.get(position)).selected = true;
        }
        adapter.notifyDataSetChanged();
    }
}
