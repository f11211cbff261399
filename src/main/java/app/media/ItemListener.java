/*
 * Callback interface for actions on library rows.
 */
package app.media;

import android.view.View;

/**
 * Told about an action on a library row: type names the action ("more", "next", "play_pause"),
 * position the row.
 */
public interface ItemListener {
    /**
     * Type is a plain string, so sender and receiver must spell it the same way.
     */
    void onItemClickListener(View view, String type, int position);
}
