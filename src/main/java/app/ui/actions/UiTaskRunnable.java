/*
 * Runs one of eleven tasks on a stored target, chosen by the action number given at construction;
 * any value outside 0 to 9 reaches the default branch. Case 0 reports an activity's negated scroll
 * offset to its offset listener. Case 1 refreshes a debug view's list unless the view is
 * minimized. Case 2 applies the playing flag to a mini player's animation only while its bottom
 * sheet is expanded.
 */
package app.ui.actions;

import app.events2.DebugModeView;
import app.playback.MiniPlayerView;

import android.content.Context;

import callbacks.Action;

import com.applovin.impl.a2_2;
import com.applovin.impl.h1_2;
import com.applovin.impl.l4_2;
import com.applovin.impl.p3_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.div.internal.util.UiThreadHandler;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.ArtistDetailActivity_guli;

import yads.b43;
import yads.c43;
import yads.ek2;
import yads.i23;

public final class UiTaskRunnable implements Runnable{
	
    public UiTaskRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    public final int action;

    public final Object target;

    @Override
    public void run() {
        switch (action) {
	        case 0:{
	        	ArtistDetailActivity_guli activity = (ArtistDetailActivity_guli) target;
	        	// The scroll offset is negated before it is passed on, so an offset of 120 is
	        	// reported as -120.
	        	activity.offsetListener.onOffsetChanged(-activity.scrollOffset);
	            break;
	        }
	        case 1:
	            // While minimized the refresh is skipped, and this run is not retried.
	            if (!((DebugModeView) target).getMinimized()) {
	            	((DebugModeView) target).refreshList();
	            }
	            break;
	        case 2:
	        	// The animation is set only while the sheet is expanded (state 3). Any other state leaves the view
	        	// unchanged.
	        	if (((MiniPlayerView) target).sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
	        		((MiniPlayerView) target).setAnimating(
	            		((MiniPlayerView) target).playing);
	        	}
	            break;
	        case 3:
	        	a2_2.G((a2_2) target);
	            break;
	        case 4:
	        	h1_2.c((Context) target);
	            break;
	        case 5:
	        	l4_2.p((l4_2) target);
	            break;
	        case 6:
	        	((p3_2) target).h();
	            break;
	        case 7:
	        	UiThreadHandler.a((Action) target);
	            break;
	        case 8:
	        	b43.a((c43) target);
	            break;
	        case 9:
	        	((ek2) target).e();
	            break;
	        default:
	        	((i23) target).a();
	            break;
        }
    }
}
