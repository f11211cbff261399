/*
 * Wires the genre detail activity's list, toolbar, empty-state text and sliding layout to views
 * found by id in an inflated source view, and unwires them on teardown. The parent binding's
 * constructor runs before these lookups, and unbind releases this class's fields before calling
 * the parent's, so the two levels bind and unbind in mirrored order. Every lookup is required, so
 * a layout lacking any of these ids fails while binding.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import butterknife.internal.Utils;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.base_guli.AbsSlidingMusicPanelActivity_guli_ViewBinding;

public class GenreDetailActivity_guli_ViewBinding extends AbsSlidingMusicPanelActivity_guli_ViewBinding {
  public GenreDetailActivity_guli activity;

  public GenreDetailActivity_guli_ViewBinding(GenreDetailActivity_guli activity, View source) {
    super(activity, source);
    this.activity = activity;

    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    activity.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The empty view is found under the platform's android.R.id.empty id, not an id from the app's
    // own resources.
    activity.empty = Utils.castView(Utils.findRequiredView(source, android.R.id.empty, "field 'empty'"), android.R.id.empty, "field 'empty'", TextView.class);
    activity.slidingUpPanelLayout = Utils.castView(Utils.findRequiredView(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'"), R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);

  }

  @Override
  public final void unbind() {
    GenreDetailActivity_guli target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.empty = null;
    target.slidingUpPanelLayout = null;

    super.unbind();
  }
}
