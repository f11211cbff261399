/*
 * onCreateView only finds the list and the empty label; all loading and binding happen in
 * onResume. There, ReflectiveTask kind 0 runs directly, then a new adapter is built on songs with
 * this fragment as its item listener. Taps come back through onItemClickListener with a type and a
 * position, and the host activity decides whether the page acts as picker or player.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.media.ItemListener;
import app.media.SongListAdapter;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.BaseActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.BrowseActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.tageditor_guli.AbsTagEditorActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.tageditor_guli.SongTagEditorActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import dialogs.CreatePlaylistDialog;
import model.Song;
import music.playback.PlaybackController;

/**
 * The songs page of the library: every MediaStore song by title, loaded on every resume, so a title
 * saved in the tag editor shows on return. In the track picker a tapped song goes back to the
 * caller; in the music player it plays, with the list as the queue, and its menu opens the tag
 * editor.
 */
public class MixerGlobals extends Fragment implements ItemListener {
    /**
     * Filled in onResume. The popup theme and the tag editor Intent read it, which works because
     * taps arrive only on a list bound there.
     */
    public Context context;
    /**
     * Holds both the shown rows and the playback queue, so positions from the adapter index
     * straight into it.
     */
    public ArrayList<Song> songs = new ArrayList<>();
    public SongListAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_albums, container, false);
        recyclerView = view.findViewById(R.id.rv);
        emptyText = view.findViewById(R.id.empty_text);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        context = requireContext();
        // run is called directly on this thread, not started on another, so the emptiness check
        // below reads what it left in songs.
        new ReflectiveTask(this, 0).run();
        emptyText.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter and layout manager are made on every resume, so the list is rebuilt rather
        // than updated in place.
        adapter = new SongListAdapter(requireActivity(), songs, "songs");
        adapter.itemListener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClickListener(View view, String type, int position) {
        // Fetched up front and captured by the menu lambda, so menu actions use the tapped song
        // even if songs is refilled meanwhile.
        Song song = songs.get(position);
        if (type.equals("more")) {
            PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(context, R.style.PopupMen), view);
            popupMenu.getMenuInflater().inflate(R.menu.menu_song_pick, popupMenu.getMenu());
            // Hidden when BrowseActivity hosts the page, so the picker offers no tag editing.
            popupMenu.getMenu().findItem(R.id.action_tag_editor).setVisible(!(requireActivity() instanceof BrowseActivity));
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.action_send_to) {
                    BaseActivity.sendSong(requireActivity(), song);
                } else if (item.getItemId() == R.id.action_add_to_playlist) {
                    CreatePlaylistDialog.create(new ArrayList<>(java.util.Collections.singletonList(song)))
                            .show(getParentFragmentManager(), "create_playlist");
                } else if (item.getItemId() == R.id.action_tag_editor) {
                    startActivity(new Intent(context, SongTagEditorActivity.class).putExtra(AbsTagEditorActivity.EXTRA_ID, (long) song.id));
                }
                // Every click counts as handled, even for an item that no branch matches.
                return true;
            });
            popupMenu.show();
        } else if (requireActivity() instanceof BrowseActivity) {
            BaseActivity.returnSong(requireActivity(), song);
        } else {
            PlaybackController.playAt(position, songs, true);
        }
    }
}
