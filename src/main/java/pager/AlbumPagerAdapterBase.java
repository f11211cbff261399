/*
 * Subclasses supply pages through getFragment; instantiateItem and destroyItem keep fragments in
 * step with the pager, so other code can reach a live page by its index.
 */
package pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * A state-saving fragment pager that keeps the page fragments it has made, by position
 * (null where a page was never made or has been destroyed).
 */
public abstract class AlbumPagerAdapterBase extends FragmentStatePagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public AlbumPagerAdapterBase(FragmentManager fragmentManager) {
        // Only the page on screen is resumed; neighbouring pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public abstract Fragment getFragment(int position);

    @Override
    public final Fragment getItem(int position) {
        return getFragment(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Pads with nulls so set works when pages are made out of order; for example, making
        // position 3 first grows the list to four entries.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The bounds check avoids an IndexOutOfBoundsException for a position that was never
        // recorded.
        if (position < fragments.size()) {
            fragments.set(position, null);
        }
        super.destroyItem(container, position, object);
    }
}
