/*
 * Lists TrackInfo songs for the activity; each row shows a title, an album and path subtitle, a
 * duration and a play button. Tapping the title or the row opens the song editor through
 * openSongEditor. The play button starts or stops a preview through PlayToggleClickListener. That
 * listener shares player and selectedSong with this adapter and calls stopPlayer before any new
 * preview, so the adapter holds at most one player.
 */
package app.music;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cutter.dialog.TrackInfo;

import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.SongEditActivity_tiktik;
import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.Songlist_tiktik;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.util.ArrayList;

public final class SongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Songlist_tiktik activity;
    public ArrayList songs;
    /**
     * The one preview player, or null when nothing has been started or stopPlayer has run.
     */
    public MediaPlayer player;
    public TrackInfo selectedSong;

    public static final class SongViewHolder extends RecyclerView.ViewHolder {
        public final TextView durationView;
        public final LinearLayout containerLayout;
        public final ImageView playButton;
        public final TextView subtitleView;
        public final TextView titleView;

        public SongViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.item_title);
            this.subtitleView = (TextView) view.findViewById(R.id.song_subtitle);
            this.durationView = (TextView) view.findViewById(R.id.item_duration);
            this.containerLayout = (LinearLayout) view.findViewById(R.id.item_container);
            this.playButton = (ImageView) view.findViewById(R.id.play_toggle);
        }
    }

    public final void stopPlayer() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer == null) {
            return;
        }
        // If stop throws IllegalStateException, release is not reached for that player. The field
        // is still cleared in finally, so the next preview builds a new one.
        try {
            mediaPlayer.stop();
            this.player.release();
        } catch (IllegalStateException ignored) {
        } finally {
            this.player = null;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.songs.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        SongViewHolder songViewHolder = (SongViewHolder) holder;
        songViewHolder.titleView.setSelected(true);
        TrackInfo trackInfo = (TrackInfo) this.songs.get(i);
        songViewHolder.titleView.setText(trackInfo.title);
        // A null album or path appears as the text null, since string concatenation writes it out.
        songViewHolder.subtitleView.setText(trackInfo.album + "-" + trackInfo.path);
        songViewHolder.titleView.setOnClickListener(new SongEditClickListener(this, i));
        songViewHolder.containerLayout.setOnClickListener(new SongSelectClickListener(this, i));
        // For example, 3725000 ms gives 62 minutes and 5 seconds and shows 62:05.
        long duration = trackInfo.durationMs;
        String seconds = String.valueOf((duration % 60000) / 1000);
        String minutes = String.valueOf(duration / 60000);
        if (minutes.length() == 1) {
            minutes = "0".concat(minutes);
        }
        if (seconds.length() == 1) {
            songViewHolder.durationView.setText(minutes + ":0" + seconds);
        } else {
            songViewHolder.durationView.setText(minutes + ":" + seconds);
        }
        songViewHolder.playButton.setOnClickListener(new PlayToggleClickListener(this, i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Views are looked up once, in the SongViewHolder constructor, and kept in final fields.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_song_row, viewGroup, false);
        return new SongViewHolder(inflate);
    }

    public final void openSongEditor(int position) {
        Log.d("POS11", "" + position);
        Intent intent = new Intent(activity, SongEditActivity_tiktik.class);
        // The track's artist field is sent as SONGPATH, the same field PlayToggleClickListener
        // plays from.
        intent.putExtra("SONGPATH", ((TrackInfo) songs.get(position)).artist);
        intent.putExtra("SONGNAME", ((TrackInfo) songs.get(position)).title);
        // setFlags replaces any flags set earlier, so this is the only one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
