/*
 * Builds a genre grid screen in the same way as the album and artist screens. onCreateView fills
 * genres through GenreLoadTask, which runs at once because runOnUiThread is called from the main
 * thread. onViewCreated then chooses between the empty text and the grid. The adapter and tap
 * handler are created only when genres is non-empty.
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

import app.media.GenreAdapter;
import app.media.ItemListener;
import model.Genre;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.GenresDetailsActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.BrowseActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.util.ArrayList;

/**
 * Shows genres in a horizontal grid three rows high. A tap opens GenresDetailsActivity with the
 * genre.
 */
public class GenresFragment extends Fragment {

    public GenreAdapter adapter;

    public RecyclerView recyclerView;

    public TextView emptyText;

    /**
     * Genre tapped last; it is set even inside BrowseActivity, where no activity is started from
     * here.
     */
    public Genre selectedGenre;

    /**
     * The adapter's way back to this fragment: a row tap runs GenreClickListener, which reads fragment
     * and opens the details for a result; the adapter never calls onItemClickListener.
     */
    public abstract class Bridge implements ItemListener {
        public final GenresFragment fragment = GenresFragment.this;
    }


    /**
     * Starts empty and is replaced whole by GenreLoadTask, which keeps only genres that have
     * songs.
     */
    public ArrayList<Genre> genres = new ArrayList<>();


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_albums, container, false);
        recyclerView = view.findViewById(R.id.rv);
        emptyText = view.findViewById(R.id.empty_text);
        getActivity().runOnUiThread(new GenreLoadTask(this));

        return view;
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (genres != null) {

            // With an empty list the empty text is shown, and the grid is left without an adapter
            // or a layout manager.
            emptyText.setVisibility((genres.size() > 0) ? View.GONE : View.VISIBLE);
            if(genres.size() > 0) {

                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.HORIZONTAL, false));
                // position in the tap handler indexes this same list, so the adapter must show
                // genres in this order.
                adapter = new GenreAdapter(getActivity(), genres);
                recyclerView.setAdapter(adapter);
                adapter.listener = new Bridge() {
                    @Override
                    public void onItemClickListener(View view, String type, int position) {
                        // Keeps the tapped genre on the fragment; the intent carries it whole.
                        selectedGenre = genres.get(position);


                        Activity activity = getActivity();
                        // Inside BrowseActivity, the tap only updates selectedGenre.
                        if (!(activity instanceof BrowseActivity)) {
                            startActivity(new Intent(getActivity(), GenresDetailsActivity.class)
                                    .putExtra("genres", selectedGenre));
                        }

                    }
                };
            }
        }
    }
}
