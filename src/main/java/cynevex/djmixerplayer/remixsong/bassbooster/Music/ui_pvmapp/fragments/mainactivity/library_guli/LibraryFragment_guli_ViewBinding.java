/*
 * Connects each of the fragment's seven view fields to its view in the inflated layout and clears
 * them again on unbind. The constructor looks every field up by id and checks its type, so a
 * missing or mismatched view fails at bind time. unbind nulls the same fields and can succeed only
 * once.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.fragments.mainactivity.library_guli;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class LibraryFragment_guli_ViewBinding implements Unbinder {

  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  public LibraryFragment_guli target;

  public LibraryFragment_guli_ViewBinding(LibraryFragment_guli target, View view) {
    this.target = target;

    // This field uses the combined find-and-cast helper while the others find and cast in two
    // steps; both fail in the same way when the view is missing or has the wrong type.
    target.tabs = Utils.findRequiredViewAsType(view, R.id.music_tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.castView(Utils.findRequiredView(view, R.id.music_view_pager, "field 'pager'"), R.id.music_view_pager, "field 'pager'", ViewPager.class);
    target.lyt_current_song = Utils.castView(Utils.findRequiredView(view, R.id.layout_player, "field 'lyt_current_song'"), R.id.layout_player, "field 'lyt_current_song'", RelativeLayout.class);
    target.miniPlayerTitle = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'miniPlayerTitle'"), R.id.title, "field 'miniPlayerTitle'", TextView.class);
    target.miniPlayerPlayPauseButton = Utils.castView(Utils.findRequiredView(view, R.id.playPauseButton, "field 'miniPlayerPlayPauseButton'"), R.id.playPauseButton, "field 'miniPlayerPlayPauseButton'", ImageView.class);
    target.mini_player_image = Utils.castView(Utils.findRequiredView(view, R.id.mini_player_image, "field 'mini_player_image'"), R.id.mini_player_image, "field 'mini_player_image'", ImageView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(view, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", MaterialProgressBar.class);
  }

  @Override
  public final void unbind() {
    LibraryFragment_guli target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the destroyed view tree.
    target.tabs = null;
    target.pager = null;
    target.lyt_current_song = null;
    target.miniPlayerTitle = null;
    target.miniPlayerPlayPauseButton = null;
    target.mini_player_image = null;
    target.progressBar = null;
  }
}
