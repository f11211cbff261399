/*
 * Holds the views of one media list row. The constructor builds a
 * MediaEntryViewHolder_guli_ViewBinding with this holder and the row view, and a field whose view
 * the layout lacks stays null, so code that uses a field must allow for null.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.Adapter_pvmapp.Base_pvmapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A media list row (song, album, artist): whichever of these views its layout has; the others stay
 * null.
 */
public class MediaEntryViewHolder_guli extends RecyclerView.ViewHolder {
    public ImageView image;
    public ImageView image_inner;
    public RelativeLayout artist_lyt;
    public LinearLayout outer_lyt;
    public TextView imageText;
    public TextView title;
    public TextView text;
    public ImageView menu;
    public View separator;
    public View shortSeparator;
    public View dragView;
    public View paletteColorContainer;

    public MediaEntryViewHolder_guli(View itemView) {
        super(itemView);
        // The binding object is not stored; only its constructor call matters here.
        new MediaEntryViewHolder_guli_ViewBinding(this, itemView);
    }
}
