/*
 * Builds an artist grid screen with the same flow as the album screen: onCreateView fills artists
 * through ArtistLoadTask, and onViewCreated shows either the empty text or the grid. The task is
 * posted with runOnUiThread from the main thread, so it runs immediately and artists is ready
 * before onViewCreated. Unlike the album screen, the adapter and its tap handler exist only when
 * at least one artist was found.
 */
package app.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ArtistAdapter;
import app.media.ItemListener;
import model.Artist;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.ArtistDetailsActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.BrowseActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Shows artists in a horizontal grid three rows high. A tap opens ArtistDetailsActivity.
 */
public class ArtistsFragment extends Fragment {

    public ArtistAdapter adapter;

    public RecyclerView recyclerView;

    public TextView emptyText;

    /**
     * Artist id of the last tapped row, read from that artist's first album.
     */
    public long itemId;

    /**
     * The adapter's way back to this fragment: a row tap runs ArtistClickListener, which reads fragment
     * and opens the details for a result; the adapter never calls onItemClickListener.
     */
    public abstract class Bridge implements ItemListener {
        public final ArtistsFragment fragment = ArtistsFragment.this;
    }


    public ArrayList<Artist> artists = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the albums layout; only rv and empty_text are looked up in it.
        View view = inflater.inflate(R.layout.activity_albums, container, false);
        recyclerView = view.findViewById(R.id.rv);
        emptyText = view.findViewById(R.id.empty_text);
        getActivity().runOnUiThread(new ArtistLoadTask(this));

        return view;
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (artists != null) {

            emptyText.setVisibility((artists.size() > 0) ? View.GONE : View.VISIBLE);
            if(artists.size() > 0) {
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.HORIZONTAL, false));
                // adapter stays null when the list is empty, so any code that reads it must allow
                // for that.
                adapter = new ArtistAdapter(getActivity(), artists);
                recyclerView.setAdapter(adapter);
                adapter.listener = new Bridge() {
                    @Override
                    public void onItemClickListener(View view, String type, int position) {
                        // The id comes through getFirstAlbum().getInfo(), so each listed artist
                        // needs at least one album. ArtistLoadTask builds artists from album
                        // groups.
                        itemId = artists.get(position).getFirstAlbum().getInfo().artistId;
                        Activity activity = getActivity();

                        if (!(activity instanceof BrowseActivity)) {
                            // The cast to Serializable picks the putExtra(String, Serializable)
                            // overload, since a bare null would match several overloads. The extra
                            // is stored as null.
                            startActivity(new Intent(getActivity(), ArtistDetailsActivity.class).putExtra("artistId", itemId)
                                    .putExtra("playlistModel", (Serializable) null));
                        }
                    }
                };
            }
        }
    }
}
