package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.fragments.mainactivity.library_guli;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import binding.ViewFinder;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Sets the fragment's view fields from the inflated layout by id, and clears them again on unbind.
 */
public class LibraryFragment_guli_ViewBinding implements Unbinder {

  public LibraryFragment_guli target;

  public LibraryFragment_guli_ViewBinding(LibraryFragment_guli target, View view) {
    this.target = target;

    // The quoted string names the field, so a lookup failure identifies which binding failed.
    target.tabs = ViewFinder.findRequiredViewAsType(view, R.id.music_tabs, "field 'tabs'", TabLayout.class);
    target.pager = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'pager'", R.id.music_view_pager), R.id.music_view_pager, "field 'pager'", ViewPager.class);
    target.lyt_current_song = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'lyt_current_song'", R.id.layout_player), R.id.layout_player, "field 'lyt_current_song'", RelativeLayout.class);
    target.miniPlayerTitle = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'miniPlayerTitle'", R.id.title), R.id.title, "field 'miniPlayerTitle'", TextView.class);
    target.miniPlayerPlayPauseButton = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'miniPlayerPlayPauseButton'", R.id.playPauseButton), R.id.playPauseButton, "field 'miniPlayerPlayPauseButton'", ImageView.class);
    target.mini_player_image = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'mini_player_image'", R.id.mini_player_image), R.id.mini_player_image, "field 'mini_player_image'", ImageView.class);
    target.progressBar = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'progressBar'", R.id.progressBar), R.id.progressBar, "field 'progressBar'", MaterialProgressBar.class);
  }

  @Override
  public final void unbind() {
    LibraryFragment_guli target = this.target;
    // Bindings can be cleared only once. A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views keeps the fragment from holding the destroyed view hierarchy.
    target.tabs = null;
    target.pager = null;
    target.lyt_current_song = null;
    target.miniPlayerTitle = null;
    target.miniPlayerPlayPauseButton = null;
    target.mini_player_image = null;
    target.progressBar = null;
  }
}
