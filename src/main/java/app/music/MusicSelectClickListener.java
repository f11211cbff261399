package app.music;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ringtone.RingtoneItem;

import app.player.SongsFragment;

/**
 * Returns the chosen song to the hosting activity and finishes that activity.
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
            Intent intent = new Intent();
            RingtoneItem ringtoneItem = song;
            // The result carries the item's path and name. The album extra is always an empty
            // string.
            intent.putExtra("selected_music_path", ringtoneItem.path);
            intent.putExtra("selected_music_name", ringtoneItem.name);
            intent.putExtra("selected_music_album", "");
            Fragment fragment = listener.owner;
            // -1 is Activity.RESULT_OK.
            fragment.requireActivity().setResult(-1, intent);
            fragment.requireActivity().finish();
        }
    }
}
