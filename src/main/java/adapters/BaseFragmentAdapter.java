package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pages of the track picker: device songs, recorded mixes, audio samples and playlists, made from
 * their fragment class names; subclasses say how many are shown.
 */
public abstract class BaseFragmentAdapter extends FragmentStateAdapter {
    private static final String[] PAGES = {"app.player.SongsFragment", "app.player.MusicPlayerFragment",
            "app.player.AudioSamplesFragment", "app.player.PlaylistsFragment"};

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
