/*
 * Handles a tap on a pick-song row in one of two ways, depending on the host activity. In
 * MyMixesActivity, it marks the path as selected in the fragment's adapter and plays it through
 * the fragment. In any other host, it returns the path and file name as the activity result with
 * RESULT_OK and finishes that activity.
 */
package app.media;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.player.MusicPlayerFragment;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MyMixesActivity;

public final class SelectSongClickListener implements View.OnClickListener {
    public final PickSongAdapter adapter;
    public final String path;

    public SelectSongClickListener(PickSongAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        MusicPlayerFragment fragment = this.adapter.fragment;

        if (fragment != null) {

            if (fragment.requireActivity() instanceof MyMixesActivity) {

                PickSongAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    // Writing selectedPath directly bypasses setPlaybackState's change check, and
                    // playing keeps its current value.
                    adapter.selectedPath = path;
                    adapter.notifyDataSetChanged();
                }
                fragment.playFile(path);
            } else {
                String fileName = MusicPlayerFragment.fileName(path);
                Intent intent = new Intent();
                intent.putExtra("selected_music_path", path);
                intent.putExtra("selected_music_name", fileName);
                intent.putExtra("selected_music_album", "");
                // The album extra is always empty.
                fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
                fragment.requireActivity().finish();
            }
        }
    }
}
