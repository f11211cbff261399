/*
 * Binds the player activity's sliding layout and panel to views found by id in an inflated source
 * view, and releases them on teardown. The parent binding's constructor runs before these lookups.
 * unbind clears this class's fields before delegating to the parent, and each binding may unbind
 * only once.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli;

import android.view.View;
import android.widget.FrameLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import butterknife.internal.Utils;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.base_guli.AbsSlidingMusicPanelActivity_guli_ViewBinding;

public class CurrentSongPlayer_Activity_ViewBinding extends AbsSlidingMusicPanelActivity_guli_ViewBinding {
  public CurrentSongPlayer_Activity activity;

  public CurrentSongPlayer_Activity_ViewBinding(CurrentSongPlayer_Activity activity, View source) {
    super(activity, source);
    this.activity = activity;

    // Both lookups are required, so a layout lacking either id, or holding a view of another type
    // there, throws at bind time.
    activity.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    activity.sliding_panel = Utils.castView(Utils.findRequiredView(source, R.id.sliding_panel, "field 'sliding_panel'"), R.id.sliding_panel, "field 'sliding_panel'", FrameLayout.class);

  }

  @Override
  public final void unbind() {
    CurrentSongPlayer_Activity target = this.activity;
    // A second unbind finds the reference already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    target.slidingUpPanelLayout = null;
    target.sliding_panel = null;

    super.unbind();
  }
}
