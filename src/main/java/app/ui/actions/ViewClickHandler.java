package app.ui.actions;

import app.navigation.ActivityNavigator;

import android.view.View;

import app.playback.MiniPlayerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.StartingActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.Songlist_tiktik;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.AlbumDetailActivity_guli;

import links.LinkOpener;

import model.Album;

import yads.t1_2;

/**
 * Listener for handling click events on views.
 * <p>
 * This listener performs one of several actions, selected by {@link #action},
 * when a view is clicked.
 * </p>
 */
public final class ViewClickHandler implements View.OnClickListener{
	
    public ViewClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /** The action identifier to determine which action should be performed. */
    public final int action;

    /** The target object associated with the click event (e.g., an activity or player). */
    public final Object target;

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // action selects the cast applied to target, and a mismatch throws ClassCastException.
        // Values above 2 fall to the default branch, which also receives the clicked view.
        switch (action) {
	        case 0:{
	        	AlbumDetailActivity_guli activity = (AlbumDetailActivity_guli) target;
	        	Album album = activity.album;
	     		// With no album loaded, a click does nothing.
	     		if (album != null) {
	     			LinkOpener.open(
	     	    			activity, 
	     	    			album.getInfo().url);
	     		}
		    	break;
	        }
	        case 1:
	            // Only the StartingActivity target is used, and the clicked view is ignored.
	            ActivityNavigator.start((StartingActivity) target, Songlist_tiktik.class);
	            break;
	        case 2:
	        	MiniPlayerView miniPlayer = (MiniPlayerView) target;
	        	miniPlayer.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
	            break;
	        default:
	        	t1_2.a((t1_2) target, view);
	            break;
        }
    }
}
