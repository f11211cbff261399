/*
 * Feeds a ViewPager the library tabs chosen in preferences, mapping each category key through its
 * index in KEYS to a fragment class name and a title. The three tables are parallel, so index 2
 * ("artists") picks ArtistsFragment and library_artists. setCategories swaps the list and notifies
 * the pager, which then uses getItemId and getItemPosition to keep, move or drop pages, while
 * instantiateItem and destroyItem keep fragments in step with the pages currently made.
 */
package adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import cynevex.djmixerplayer.remixsong.bassbooster.R;
import prefs.AppPreferences;

/**
 * The library tabs, one page per category key ("songs", "albums", "artists", "genres",
 * "playlists"), in the order the preferences give. Pages are made from their fragment class names.
 */
public final class LibraryPagerAdapter extends FragmentPagerAdapter {
    /**
     * KEYS, FRAGMENTS and TITLES must stay in the same order, and every category must be one of
     * KEYS, or indexOf gives -1 and the array lookup throws.
     */
    private static final List<String> KEYS = Arrays.asList("songs", "albums", "artists", "genres", "playlists");
    private static final String[] FRAGMENTS = {"app.player.MixerGlobals", "app.player.AlbumsFragment",
            "app.player.ArtistsFragment", "app.player.GenresFragment", "app.player.PlaylistsFragment"};
    private static final int[] TITLES = {R.string.library_songs, R.string.library_albums, R.string.library_artists,
            R.string.library_genres, R.string.library_playlists};

    /** The pages made so far, by position. */
    public final SparseArray<WeakReference<Fragment>> fragments = new SparseArray<>();
    public final Context context;
    private final FragmentManager fragmentManager;
    public List<String> categories;

    public LibraryPagerAdapter(Context context, FragmentManager fragmentManager) {
        // With this behaviour, only the visible page is resumed; the others stay below resumed.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.fragmentManager = fragmentManager;
        setCategories(AppPreferences.getInstance(context).getLibraryCategories());
    }

    public final void setCategories(List<String> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Built through the fragment manager's factory from the class name string, so no fragment
        // class is referenced directly here.
        return fragmentManager.getFragmentFactory().instantiate(context.getClassLoader(),
                FRAGMENTS[KEYS.indexOf(categories.get(position))]);
    }

    /** Stable per category, so a page keeps its fragment when the order changes. */
    @Override
    public long getItemId(int position) {
        // "songs" always gives 0 and "playlists" 4, wherever they sit in the tab order.
        return KEYS.indexOf(categories.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Entries are weak, so a page the fragment manager has released can read back as null.
        fragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragments.remove(position);
    }

    /** The page's current position, or POSITION_NONE when its category is no longer shown. */
    @Override
    public int getItemPosition(Object object) {
        for (int i = 0; i < categories.size(); i++) {
            // Matches by class name: if "albums" moves from index 1 to 3, its page reports 3, and
            // a page whose category was removed matches nothing.
            if (FRAGMENTS[KEYS.indexOf(categories.get(i))].equals(object.getClass().getName())) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[KEYS.indexOf(categories.get(position))]);
    }
}
