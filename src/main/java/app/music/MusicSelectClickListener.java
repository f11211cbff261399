package app.music;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ringtone.RingtoneItem;

import app.player.SongsFragment;

import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.MyRingtoneActivity_tiktik;
import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.Player2_tiktik;

/**
 * Returns the chosen song to the hosting activity and finishes that activity; in My ringtones it
 * plays the chosen cut in the ringtone player.
 */
public final class MusicSelectClickListener implements View.OnClickListener {
    public final MusicListAdapter adapter;
    public final RingtoneItem song;

    public MusicSelectClickListener(MusicListAdapter adapter, RingtoneItem song) {
        this.adapter = adapter;
        this.song = song;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        SongsFragment.Callbacks listener = adapter.listener;
        // When there is no listener, the click does nothing.
        if (listener != null) {
            // In My ringtones there is no caller to return to: the chosen cut opens the ringtone
            // player instead.
            if (listener.owner.requireActivity() instanceof MyRingtoneActivity_tiktik) {
                Intent player = new Intent(listener.owner.requireActivity(), Player2_tiktik.class);
                player.putExtra("SAVERINGTONEPATH", song.path);
                listener.owner.requireActivity().startActivity(player);
                return;
            }
            Intent intent = new Intent();
            // The result carries the item's path and name. The album extra is always an empty
            // string.
            intent.putExtra("selected_music_path", song.path);
            intent.putExtra("selected_music_name", song.name);
            intent.putExtra("selected_music_album", "");
            Fragment fragment = listener.owner;
            fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
            fragment.requireActivity().finish();
        }
    }
}
