/*
 * Gives a ViewPager2 its pages by position from the PAGES class names, built with the activity's
 * fragment factory. Subclasses supply getItemCount, which must not exceed the four names, or
 * createFragment throws.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pages of the track picker: the device's library (playlists, songs, albums, artists, genres),
 * recorded mixes, audio samples and saved ringtones, made from their fragment class names;
 * subclasses say how many are shown.
 */
public abstract class BaseFragmentAdapter extends FragmentStateAdapter {
    private static final String[] PAGES = {"app.media.MainPagerFragment", "app.player.MusicPlayerFragment",
            "app.player.AudioSamplesFragment", "app.player.SongsFragment"};

    public final FragmentActivity activity;

    public BaseFragmentAdapter(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public Fragment createFragment(int position) {
        return activity.getSupportFragmentManager().getFragmentFactory().instantiate(activity.getClassLoader(), PAGES[position]);
    }
}
