/*
 * Lists playlists in one vertical list: smart playlists first through TrackListAdapter, then
 * MediaStore playlists through SongAdapter, joined by a ConcatAdapter. refreshPlaylists rebuilds
 * all of it. It runs on every onResume and after PlaylistNameConfirmListener creates a playlist,
 * and it needs onCreateView to have set recyclerView and emptyText. A row tap either opens a
 * rename/delete popup or opens a detail screen, and which screen depends on whether the host is
 * BrowseActivity.
 */
package app.player;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TrackListAdapter;
import app.media.ItemListener;
import app.media.SongAdapter;
import app.mediastore.PlaylistLoader;
import app.model.items.AbsSmartPlaylist;
import app.model.items.AllSongsPlaylist;
import app.model.items.LastAddedPlaylist;
import app.model.items.RecentHistoryPlaylist;
import app.model.items.TopPlayedPlaylist;
import model.Playlist;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.BrowseActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.PlaylistDetailsActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.PlaylistDetailActivity_guli;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

@SuppressLint("WrongConstant")
public class PlaylistsFragment extends Fragment {

    public SongAdapter adapter;

    public RecyclerView recyclerView;

    public TextView emptyText;

    /**
     * Replaced on each refresh by PlaylistLoader; the popup listener and the tap handler index it
     * by row position.
     */
    public ArrayList<Playlist> playlists = new ArrayList<>();

    /**
     * Row tapped last inside BrowseActivity, kept while its detail screen is started for a result.
     */
    public int position;

    @Override
    public final void onResume() {
        super.onResume();
        refreshPlaylists();
    }

    public final void refreshPlaylists() {
        if (playlists != null) {
            // Posted from the main thread, so runOnUiThread runs the load at once and playlists
            // holds fresh data before the size checks below.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Context context = getContext();
                    Objects.requireNonNull(context);
                    playlists = PlaylistLoader.getPlaylists(context);
                }
            });

            // The music player lists its smart playlists before the MediaStore ones.
            ArrayList<AbsSmartPlaylist> smartPlaylists = new ArrayList<>();
            // Inside BrowseActivity no smart playlists are added, so only MediaStore playlists are
            // listed.
            if (!(getActivity() instanceof BrowseActivity)) {
                smartPlaylists.addAll(Arrays.asList(new LastAddedPlaylist(getActivity()), new RecentHistoryPlaylist(getString(R.string.history), R.drawable.ic_play_arrow_white_24dp),
                        new TopPlayedPlaylist(getActivity()), new AllSongsPlaylist(getString(R.string.all_songs), R.drawable.ic_audio_icon)));
            }
            // Both sources are counted. For example, 0 stored playlists plus 4 smart ones still
            // hides the empty text and shows the list.
            emptyText.setVisibility((playlists.size() + smartPlaylists.size() > 0) ? View.GONE : View.VISIBLE);
            recyclerView.setVisibility((playlists.size() + smartPlaylists.size() > 0) ? View.VISIBLE : View.GONE);
            if(playlists.size() + smartPlaylists.size() > 0) {

                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                // A new adapter and listener are built on every refresh, replacing the previous
                // ones.
                adapter = new SongAdapter(getActivity(), playlists);
                // Shared view types: the smart rows keep their own type, which picks their menu.
                recyclerView.setAdapter(new ConcatAdapter(new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), new TrackListAdapter(getActivity(), smartPlaylists), adapter));
                adapter.listener = new ItemListener() {
                    @Override
                    public void onItemClickListener(View view, String type, final int position) {
                        // Type "more" opens the rename/delete popup for the row; any other type
                        // opens the playlist.
                        if (type.equals("more")) {
                            PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(getActivity(), R.style.MyPopupStyle), view);
                            popupMenu.getMenuInflater().inflate(R.menu.item_song_album, popupMenu.getMenu());
                            popupMenu.show();
                            popupMenu.setOnMenuItemClickListener(new PlaylistMenuItemClickListener(PlaylistsFragment.this, position));
                        } else if (!(getActivity() instanceof BrowseActivity)) {
                            // The music player opens its own playlist screen, where a tap plays.
                            startActivity(new Intent(getActivity(), PlaylistDetailActivity_guli.class).putExtra(PlaylistDetailActivity_guli.EXTRA_PLAYLIST, playlists.get(position)));
                        } else {
                            PlaylistsFragment.this.position = position;
                            Intent intent = new Intent(PlaylistsFragment.this.getActivity(), PlaylistDetailsActivity.class);
                            intent.putExtra("playList", PlaylistsFragment.this.playlists.get(PlaylistsFragment.this.position));
                            // The screen is started through the activity, so the result with
                            // request code 1 arrives in the activity's onActivityResult, not in
                            // this fragment's.
                            PlaylistsFragment.this.getActivity().startActivityForResult(intent, 1);
                        }

                    }
                };
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_playlists, container, false);
        // These are raw view ids: this one holds the list, and the one below gets the
        // create-playlist click handler.
        recyclerView = view.findViewById(2131363156);
        emptyText = view.findViewById(R.id.empty_text);
        view.findViewById(2131362574).setOnClickListener(new CreatePlaylistClickListener(this));
        return view;
    }
}
