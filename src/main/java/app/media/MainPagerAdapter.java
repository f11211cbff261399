/*
 * Supplies the pages of a tabbed pager. Positions 0 to 4 map to five fixed fragment types, each
 * created fresh when requested, and the caller sets the page count. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
 */
package app.media;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.player.AlbumsFragment;
import app.player.ArtistsFragment;
import app.player.GenresFragment;
import app.player.MixerGlobals;
import app.player.PlaylistsFragment;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    public final int pageCount;

    public MainPagerAdapter(FragmentManager fragmentManager, int pageCount) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new PlaylistsFragment();
        } else if (position == 1) {
            return new MixerGlobals();
        } else if (position == 2) {
            return new AlbumsFragment();
        } else if (position == 3) {
            return new ArtistsFragment();
        } else if (position == 4) {
            return new GenresFragment();
        }
        // Positions outside 0 to 4 reach this null, so a pageCount above 5 would request a page
        // that has no fragment.
        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
