/*
 * Listens to the library's tab bar and, when any tab becomes selected, finishes the fragment's
 * dialog if there is one and it is active; unselecting or reselecting a tab does nothing.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.fragments.mainactivity.library_guli;

import com.google.android.material.tabs.TabLayout;

/**
 * Moving to another library tab closes an open selection bar, since its selection belongs to the
 * page left.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final LibraryFragment_guli fragment;

    public TabSelectedListener(LibraryFragment_guli fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The null check covers the time before any selection bar was opened.
        if (fragment.dialog != null && fragment.dialog.active) {
            fragment.dialog.finish();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
