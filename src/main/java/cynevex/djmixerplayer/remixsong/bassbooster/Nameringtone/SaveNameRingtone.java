/*
 * Shows the ringtones that RingtoneLoader finds under RingtonePaths.nameRingtoneSubpath as a
 * one-column list. onCreate starts loader 13 with this activity as its callbacks. Each delivered
 * list, or an empty one on reset, goes to showRingtones, which builds a fresh RingtoneListAdapter
 * and switches the empty-state image. The activity also owns a MediaPlayer that is created in
 * onResume and stopped and released in onPause, and it hands itself to the adapter as
 * ringtoneActivity.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Nameringtone;

import app.playback.EdgeToEdgeHelper;
import app.playback.RingtonePaths;

import app.cutter.dialog.TrackInfo;

import app.music.RingtoneListAdapter;

import listeners.BackClickListener;

import app.ringtone.RingtoneItem;

import app.loaders.RingtoneLoader;

import androidx.loader.app.LoaderManager;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.util.ArrayList;
import java.util.List;

public class SaveNameRingtone extends AppCompatActivity  implements LoaderManager.LoaderCallbacks<List<TrackInfo>> {
    public ImageView emptyView;
    /**
     * Null until the first onResume. After onPause it still points to the released instance until
     * onResume assigns a new one.
     */
    public MediaPlayer mediaPlayer;
    public RecyclerView ringtoneList;
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ringtone_selector_activity);
        EdgeToEdgeHelper.enableEdgeToEdge(this);

        ringtoneList = findViewById(R.id.ringtone_list);

        ((ImageView)findViewById(R.id.back_btn)).setOnClickListener(
                new BackClickListener(this, 1));

        String fromTitle;
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                fromTitle = null;
            } else {
                fromTitle = extras.getString("from");
            }
        } else {
            fromTitle = (String) savedInstanceState.getSerializable("from");
        }



        ((TextView)findViewById(R.id.toolbar_title)).setText(R.string.name_ringtone);



        emptyView = findViewById(R.id.emptyView);
        // LoaderManager keeps loader 13 across configuration changes. After a rotation, initLoader
        // reuses it and reports its last result instead of loading again.
        LoaderManager.getInstance(this).initLoader(13, null, this);


    }


    @Override // androidx.loader.app.LoaderManager.LoaderCallbacks
    public final Loader<List<TrackInfo>> onCreateLoader(int id, Bundle args) {
        return new RingtoneLoader(this, RingtonePaths.nameRingtoneSubpath);
    }

    @Override // androidx.loader.app.LoaderManager.LoaderCallbacks
    public final void onLoadFinished(Loader<List<TrackInfo>> loader, List<TrackInfo> trackInfos) {
        showRingtones(trackInfos);
    }

    @Override // androidx.loader.app.LoaderManager.LoaderCallbacks
    public final void onLoaderReset(Loader<List<TrackInfo>> loader) {
        // An empty list makes showRingtones drop the old items and show emptyView, so no rows
        // remain from data the reset loader no longer holds.
        showRingtones(new ArrayList<>(0));
    }

    /**
     * Each call replaces the layout manager and the adapter rather than updating the existing
     * ones, so any selection held by the old adapter is lost.
     */
    public final void showRingtones(List<TrackInfo> ringtones) {
        ArrayList<RingtoneItem> items = new ArrayList<>(ringtones.size());
        for (TrackInfo ringtone : ringtones) {
            // Only artist and title are carried into each row item.
            items.add(new RingtoneItem(ringtone.artist, ringtone.title));
        }
        // A span count of 1 gives a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        ringtoneList.setLayoutManager(layoutManager);
        RingtoneListAdapter mAdapter = new RingtoneListAdapter();
        // -1 matches no list index.
        mAdapter.selectedPosition = -1;
        mAdapter.ringtoneActivity = this;
        mAdapter.items = items;
        Log.d("ORANGE111", "Download_adapter: " + items.size());
        ringtoneList.setAdapter(mAdapter);
        // With zero items the list stays empty and emptyView is shown in its place.
        if (items.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }



    }
    @Override
    public final void onBackPressed() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null && player.isPlaying()) {
            this.mediaPlayer.stop();
        }
        super.onBackPressed();
    }
    @Override
    public final void onPause() {
        super.onPause();
        // The player is stopped if playing and always released; onResume replaces the field with
        // a new instance.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }

    }
    @Override
    public final void onResume() {
        super.onResume();
        this.mediaPlayer = new MediaPlayer();
    }
}
