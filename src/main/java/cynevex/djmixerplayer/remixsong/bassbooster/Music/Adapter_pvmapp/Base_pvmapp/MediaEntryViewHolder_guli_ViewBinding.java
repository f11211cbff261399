/*
 * Attaches the views of a media list row onto a MediaEntryViewHolder_guli for ButterKnife, and
 * detaches them again. The constructor fills twelve fields from the row view, and unbind nulls the
 * same twelve. Any field added on one side needs a matching line on the other.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.Adapter_pvmapp.Base_pvmapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

import butterknife.internal.Utils;

public class MediaEntryViewHolder_guli_ViewBinding implements Unbinder {
    public MediaEntryViewHolder_guli target;

    public MediaEntryViewHolder_guli_ViewBinding(MediaEntryViewHolder_guli mediaEntryViewHolder, View view) {
        this.target = mediaEntryViewHolder;
        
        // Each lookup uses plain findViewById rather than a required lookup, so row layouts that
        // lack some of these ids do not fail at bind time. The holder must then expect those
        // fields to be null.
        mediaEntryViewHolder.image = Utils.castView(view.findViewById( R.id.image), R.id.image, "field 'image'", ImageView.class);
        mediaEntryViewHolder.image_inner = Utils.castView(view.findViewById( R.id.image_inner), R.id.image_inner, "field 'image_inner'", ImageView.class);
        mediaEntryViewHolder.artist_lyt = Utils.castView(view.findViewById( R.id.artist_lyt), R.id.artist_lyt, "field 'artist_lyt'", RelativeLayout.class);
        mediaEntryViewHolder.outer_lyt = Utils.castView(view.findViewById( R.id.outer_lyt), R.id.outer_lyt, "field 'outer_lyt'", LinearLayout.class);
        mediaEntryViewHolder.imageText = Utils.castView(view.findViewById( R.id.image_text), R.id.image_text, "field 'imageText'", TextView.class);
        mediaEntryViewHolder.title = Utils.castView(view.findViewById( R.id.title), R.id.title, "field 'title'", TextView.class);
        mediaEntryViewHolder.text = Utils.castView(view.findViewById( R.id.text), R.id.text, "field 'text'", TextView.class);
        mediaEntryViewHolder.menu = Utils.castView(view.findViewById( R.id.menu), R.id.menu, "field 'menu'", ImageView.class);
        // These four are stored as plain View, so no type check is made for them.
        mediaEntryViewHolder.separator = view.findViewById( R.id.separator);
        mediaEntryViewHolder.shortSeparator = view.findViewById( R.id.short_separator);
        mediaEntryViewHolder.dragView = view.findViewById( R.id.drag_view);
        mediaEntryViewHolder.paletteColorContainer = view.findViewById( R.id.palette_color_container);
    }

    @Override
    public final void unbind() {
        // A null target means unbind already ran, so a second call throws IllegalStateException
        // instead of passing silently.
        MediaEntryViewHolder_guli mediaEntryViewHolder = this.target;
        if (mediaEntryViewHolder != null) {
            this.target = null;
            mediaEntryViewHolder.image = null;
            mediaEntryViewHolder.image_inner = null;
            mediaEntryViewHolder.artist_lyt = null;
            mediaEntryViewHolder.outer_lyt = null;
            mediaEntryViewHolder.imageText = null;
            mediaEntryViewHolder.title = null;
            mediaEntryViewHolder.text = null;
            mediaEntryViewHolder.menu = null;
            mediaEntryViewHolder.separator = null;
            mediaEntryViewHolder.shortSeparator = null;
            mediaEntryViewHolder.dragView = null;
            mediaEntryViewHolder.paletteColorContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
