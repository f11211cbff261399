/*
 * Builds an album grid screen: onCreateView inflates the layout and fills the albums field through
 * AlbumLoadTask, and onViewCreated then shows either the empty text or the grid and hangs a tap
 * handler on the adapter. A tap records the album's id in itemId and, outside BrowseActivity,
 * opens the details screen with that id.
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

import app.media.AlbumAdapter;
import app.media.ItemListener;
import model.Album;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.AlbumDetailsActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.BrowseActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.util.ArrayList;

/**
 * Shows albums in a horizontal grid three rows high. A tap opens AlbumDetailsActivity.
 */
public class AlbumsFragment extends Fragment {

    public AlbumAdapter adapter;

    public RecyclerView recyclerView;

    public TextView emptyText;
    public ArrayList<Album> albums = new ArrayList<>();

    /**
     * Id of the album tapped last; it is written before the BrowseActivity test, so it is set even
     * when no screen is opened.
     */
    public long itemId;

    /**
     * The adapter's way back to this fragment: a row tap runs AlbumClickListener, which reads fragment
     * and opens the details for a result; the adapter never calls onItemClickListener.
     */
    public abstract class Bridge implements ItemListener {
        public final AlbumsFragment fragment = AlbumsFragment.this;
    }



    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_albums, container, false);
        recyclerView = view.findViewById(R.id.rv);
        emptyText = view.findViewById(R.id.empty_text);
        // This is called on the main thread, where runOnUiThread runs the task at once. So
        // AlbumLoadTask has already filled albums when onViewCreated reads it.
        getActivity().runOnUiThread(new AlbumLoadTask(this));


        return view;
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (albums != null) {

            emptyText.setVisibility((albums.size() > 0) ? View.GONE : View.VISIBLE);

            // The adapter is created and gets its listener even for an empty list, but it is
            // attached to the grid only when there is at least one album.
            adapter = new AlbumAdapter(getActivity(), albums);

            if(albums.size() > 0) {
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.HORIZONTAL, false));
                recyclerView.setAdapter(adapter);
            }
            adapter.listener = new Bridge() {
                @Override
                public void onItemClickListener(View view, String type, int position) {
                    // position indexes albums directly, so the adapter must show this same list in
                    // the same order.
                    itemId = albums.get(position).getInfo().id;
                    Activity activity = getActivity();

                    if (!(activity instanceof BrowseActivity)) {
                        startActivity(new Intent(getActivity(), AlbumDetailsActivity.class).putExtra("albumId", itemId));
                    }
                }
            };
        }
    }
}
