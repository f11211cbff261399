/*
 * Pages album cover fragments over a list of songs, one fragment per song, and each fragment gets
 * its song as a Parcelable argument. A callback meant for a page can be parked with
 * storePendingCover while that page's fragment has not been created yet. instantiateItem checks
 * again each time the matching position is built, and clears the parked pair once the fragment
 * exists. pendingCover and pendingPosition are set and cleared together, with -1 meaning nothing
 * is pending.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.Adapter_pvmapp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cynevex.djmixerplayer.remixsong.bassbooster.R;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.fragments.player_guli.PlayerAlbumCoverFragment_guli;

import java.util.List;

import prefs.AppPreferences;

import pager.AlbumPagerAdapterBase;

import model.Song;

public final class AlbumCoverPagerAdapter_iloop extends AlbumPagerAdapterBase {
    /**
     * Held by reference, not copied. getCount and getFragment read it directly, so positions stay
     * valid only while the list is unchanged.
     */
    public final List<Song> songs;
    public PlayerAlbumCoverFragment_guli.Callback pendingCover;
    public int pendingPosition = -1;

    public static class AlbumCoverFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {
        @BindView(R.id.album_cover)
        ImageView albumCover;
        @BindView(R.id.audiowave)
        ImageView audiowave;

        public Unbinder unbinder;

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            Song song = getArguments().getParcelable("song");
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_album_cover, container, false);
            // Keeps the Unbinder so onDestroyView can release the view references when the view is
            // torn down while the fragment itself lives on.
            unbinder = ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public final void onDestroyView() {
            super.onDestroyView();
            // Registering in onViewCreated and removing the listener here tie it to the view's
            // lifetime, so each recreated view registers once.
            AppPreferences.getInstance(getActivity()).preferences.unregisterOnSharedPreferenceChangeListener(this);
            unbinder.unbind();
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            if (key.hashCode() == -1257941307) {
                key.equals("force_square_album_art");
            }
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            albumCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            AppPreferences.getInstance(getActivity()).preferences.registerOnSharedPreferenceChangeListener(this);
        }


    }

    public AlbumCoverPagerAdapter_iloop(FragmentManager fragmentManager, List<Song> list) {
        super(fragmentManager);
        this.songs = list;
    }


    @Override
    public final Fragment getFragment(int i) {
        Song song = this.songs.get(i);
        AlbumCoverFragment albumCover = new AlbumCoverFragment();
        Bundle args = new Bundle();
        args.putParcelable("song", song);
        albumCover.setArguments(args);
        return albumCover;
    }


    @Override
    public final int getCount() {
        return this.songs.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // Runs after the base class has created or restored the fragment, so the check in
        // storePendingCover can now see it.
        if (this.pendingCover != null && this.pendingPosition == position) {
            storePendingCover(this.pendingCover, this.pendingPosition);
        }
        return fragment;
    }

    // Keeps the callback only while the fragment for that position does not exist yet.
    public final void storePendingCover(PlayerAlbumCoverFragment_guli.Callback callback, int position) {
        // The bounds check turns a negative or not-yet-filled position into null instead of an
        // IndexOutOfBoundsException. For example, with two stored fragments, position 3 is parked
        // as (callback, 3). When instantiateItem later builds page 3 and slot 3 holds a fragment,
        // both fields reset to null and -1.
        AlbumCoverFragment fragment = (AlbumCoverFragment) (position < this.fragments.size() && position >= 0 ? this.fragments.get(position) : null);
        if (fragment != null) {
            this.pendingCover = null;
            this.pendingPosition = -1;
            return;
        }
        this.pendingCover = callback;
        this.pendingPosition = position;
    }

}
