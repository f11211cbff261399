/*
 * Binds and unbinds the search screen's three view fields. The constructor looks each up in the
 * source view by id and assigns it to the target. unbind nulls them and drops the target, so a
 * second unbind fails.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

/**
 * Sets SearchActivity_guli's bound views from its layout by id, and clears them again on unbind.
 */
public class SearchActivity_guli_ViewBinding implements Unbinder {
  private SearchActivity_guli target;

  public SearchActivity_guli_ViewBinding(SearchActivity_guli target, View source) {
    this.target = target;
    // Throws when the id is missing from source or the view has another type; the quoted field
    // name goes into that error message.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SearchActivity_guli target = this.target;
    // The first unbind cleared target, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.empty = null;
    target.recyclerView = null;
    target.toolbar = null;
  }
}
