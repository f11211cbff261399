/*
 * Routes a view click to one of several actions chosen by kind, casting target to the type that
 * kind expects. The actions are going back in the new mixer screen, opening the creations screen
 * from the start screen, or handing the click to a static helper. Any other kind shows a popup
 * menu for one row of a track list. The caller must pair kind and target, because a mismatch only
 * fails as a cast at click time.
 */
package app.clicks2;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.applovin.impl.w1_2;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MyCreationActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.StartingActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

import app.navigation.ActivityNavigator;

import app.adapters.TrackListAdapter;
import app.adapters.TrackMenuItemListener;

import app.model.ListItem;

import app.model.items.LastAddedPlaylist;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 are fixed actions, and any other value is handled
     * as a track-list row menu.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener2(
            Object target,
            int kind
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NewMixerActivity mixerActivity = (NewMixerActivity) target;
                mixerActivity.getOnBackPressedDispatcher()
                        .onBackPressed();
                break;
            case 1:
                StartingActivity startingActivity = (StartingActivity) target;
                ActivityNavigator.open(
                        startingActivity,
                        MyCreationActivity.class
                );
                break;
            case 2:
                w1_2.k((w1_2) target, view);
                break;
            default:
                TrackListAdapter.TrackViewHolder viewHolder =
                        (TrackListAdapter.TrackViewHolder) target;
                TrackListAdapter trackListAdapter = viewHolder.adapter;
                int adapterPosition = viewHolder.getAdapterPosition();
                // NO_POSITION (-1) while the row is removed or rebound: the click is ignored.
                if (adapterPosition < 0) break;
                ListItem listItem = trackListAdapter.items.get(adapterPosition);
                PopupMenu popupMenu = new PopupMenu(
                        trackListAdapter.context,
                        view
                );
                // View type 0 gets the artist menu, and every other view type gets the song menu.
                int menuRes = viewHolder.getItemViewType() == 0
                        ? R.menu.menu_artist_item
                        : R.menu.menu_song_item;
                popupMenu.inflate(menuRes);
                // Only for the last-added playlist entry, the add_to item is hidden before the
                // menu is shown.
                if (listItem instanceof LastAddedPlaylist) {
                    Menu menu = popupMenu.getMenu();
                    MenuItem addToMenuItem = menu.findItem(R.id.add_to);
                    addToMenuItem.setVisible(false);
                }
                // The listener gets the item looked up at click time along with the holder, so the
                // chosen action applies to the row that was clicked.
                popupMenu.setOnMenuItemClickListener(new TrackMenuItemListener(
                        viewHolder,
                        listItem
                ));
                popupMenu.show();
                break;
        }
    }
}
