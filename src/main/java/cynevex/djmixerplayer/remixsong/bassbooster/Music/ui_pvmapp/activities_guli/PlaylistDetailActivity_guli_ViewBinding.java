/*
 * Connects the playlist detail activity's layout, list, toolbar, empty text and state containers
 * to views found by id in an inflated source view, and disconnects them on teardown. The parent
 * binding's constructor runs first, then each lookup here, so the parent's fields are set before
 * this class's. Each lookup is required and throws if its id is missing or the view has a
 * different type. unbind must mirror the constructor: every field set there is cleared there, or
 * the activity keeps holding views after teardown.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import butterknife.internal.Utils;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.base_guli.AbsSlidingMusicPanelActivity_guli_ViewBinding;

public class PlaylistDetailActivity_guli_ViewBinding extends AbsSlidingMusicPanelActivity_guli_ViewBinding {
  public PlaylistDetailActivity_guli activity;

  public PlaylistDetailActivity_guli_ViewBinding(PlaylistDetailActivity_guli activity, View source) {
    super(activity, source);
    this.activity = activity;

    activity.root_playlist = Utils.findRequiredViewAsType(source, R.id.root_playlist, "field 'root_playlist'", RelativeLayout.class);
    activity.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    activity.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The empty view here comes from the app's own R.id.empty, not android.R.id.empty.
    activity.empty = Utils.castView(Utils.findRequiredView(source, R.id.empty, "field 'empty'"), R.id.empty, "field 'empty'", TextView.class);
    activity.slidingUpPanelLayout = Utils.castView(Utils.findRequiredView(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'"), R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    activity.native_small_playlist = Utils.castView(Utils.findRequiredView(source, R.id.native_small_playlist, "field 'native_small_playlist'"), R.id.native_small_playlist, "field 'native_small_playlist'", RelativeLayout.class);
    activity.nodata_relative = Utils.castView(Utils.findRequiredView(source, R.id.nodata_relative, "field 'nodata_relative'"), R.id.nodata_relative, "field 'nodata_relative'", RelativeLayout.class);
    activity.data_relative = Utils.castView(Utils.findRequiredView(source, R.id.data_relative, "field 'data_relative'"), R.id.data_relative, "field 'data_relative'", RelativeLayout.class);

  }

  @Override
  public final void unbind() {
    PlaylistDetailActivity_guli target = this.activity;
    // Because this.activity is nulled right after the check, a repeated unbind hits the check and
    // throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    target.root_playlist = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.empty = null;
    target.slidingUpPanelLayout = null;
    target.native_small_playlist = null;
    target.nodata_relative = null;
    target.data_relative = null;

    // The parent's fields are cleared last, the reverse of the constructor, where they were bound
    // first.
    super.unbind();
  }
}
