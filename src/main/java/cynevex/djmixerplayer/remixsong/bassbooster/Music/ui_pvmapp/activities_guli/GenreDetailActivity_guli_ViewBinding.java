package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import cynevex.djmixerplayer.remixsong.bassbooster.R;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.base_guli.AbsSlidingMusicPanelActivity_guli_ViewBinding;

public class GenreDetailActivity_guli_ViewBinding extends AbsSlidingMusicPanelActivity_guli_ViewBinding {
  public GenreDetailActivity_guli activity;

  public GenreDetailActivity_guli_ViewBinding(GenreDetailActivity_guli activity, View source) {
    super(activity, source);
    this.activity = activity;

    activity.recyclerView = l4.a_2.c(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    activity.toolbar = l4.a_2.a(l4.a_2.b(source, "field 'toolbar'", R.id.toolbar), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.empty = l4.a_2.a(l4.a_2.b(source, "field 'empty'", android.R.id.empty), android.R.id.empty, "field 'empty'", TextView.class);
    activity.slidingUpPanelLayout = l4.a_2.a(l4.a_2.b(source, "field 'slidingUpPanelLayout'", R.id.sliding_layout), R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);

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
