/*
 * Shows a four-page ViewPager2 linked to a TabLayout by a TabLayoutMediator, plus a back icon.
 * When an activity started from here returns RESULT_OK with a "selected_music_path" extra, the
 * path, name and album extras are copied into a new result Intent and this activity finishes,
 * passing the choice one level up. Every other result goes to the superclass handling.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import parsing.TabConfigStrategy;

import app.clicks.ActionClickListener;

import rating.RateBarDialog;

import app.playback.EdgeToEdgeHelper;

import adapters.BaseFragmentAdapter;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

public class BrowseActivity extends BaseActivity implements RateBarDialog {

    public static final int DEFAULT_TAB = 0;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse);
        EdgeToEdgeHelper.enableEdgeToEdge(this);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        viewPager.setAdapter(new BrowseActivity.BrowsePagerAdapter(this));
        // Keeps one page on each side of the current one built, so a neighbouring tab is ready
        // when the user swipes to it.
        viewPager.setOffscreenPageLimit(1);

        // Attach the tabs to the pager
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new TabConfigStrategy(16));
        if (mediator.isAttached()) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // The adapter set above must exist before attach, so setAdapter has to stay ahead of this
        // check or it throws.
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attach();

        // Moves the tab indicator to the pager's current page, which is 0 on a fresh start, right
        // after attaching rather than waiting for a scroll callback.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0f, true, true);

        findViewById(R.id.ivBack).setOnClickListener(new ActionClickListener(this, 2));
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // All three conditions must hold, so a cancelled pick or a result without the path extra
        // falls through to the default handling. Name and album are copied even when absent, in
        // which case they are null in the forwarded Intent.
        if (resultCode == RESULT_OK && data != null && data.hasExtra("selected_music_path")) {
            // Forward the selected track to the caller
            Intent mixerIntent = new Intent();
            mixerIntent.putExtra("selected_music_path", data.getStringExtra("selected_music_path"));
            mixerIntent.putExtra("selected_music_name", data.getStringExtra("selected_music_name"));
            mixerIntent.putExtra("selected_music_album", data.getStringExtra("selected_music_album"));
            setResult(RESULT_OK, mixerIntent);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * createFragment is not overridden here, so the page fragments come from BaseFragmentAdapter;
     * this class only fixes the page count.
     */
    public static final class BrowsePagerAdapter extends BaseFragmentAdapter {
        public BrowsePagerAdapter(BrowseActivity activity) {
            super(activity);
        }
        @Override
        public final int getItemCount() {
            // The mediator creates one tab per adapter item, so this value also sets the number of
            // tabs.
            return 4;
        }
    }
}
