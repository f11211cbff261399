/*
 * Used with TabLayoutMediator, which calls onConfigureTab for each page; any kind but 16 leaves
 * the tabs without text.
 */
package parsing;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

/**
 * Tab titles; kind 16 names the track picker's pages from the browse_tabs array.
 */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabConfigStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        if (kind == 16) {
            // position indexes browse_tabs directly, so the array must have at least as many
            // entries as the pager has pages.
            tab.setText(tab.parent.getResources().getStringArray(R.array.browse_tabs)[position]);
        }
    }
}
