/*
 * Runs one of eleven tasks on a stored target, chosen by the action number fixed at construction.
 * Each branch casts the target to the type it expects, so a target that does not match its action
 * fails with ClassCastException when run. Case 0 continues a side sheet's settle through members
 * reached by name via HiddenMembers. Case 7 counts down a shared counter under its lock. Case 8
 * asks the input method manager to show the keyboard for a view.
 */
package app.sidesheet;

import android.view.View;
import android.view.inputmethod.InputMethodManager;


import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.x1_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import app.colors.ContextColors;

import concurrency.PendingCountdown;

import androidx.customview.widget.ViewDragHelper;

import yads.dd0;
import yads.lh3;
import yads.wz1;

public final class SheetTaskRunnable implements Runnable{

	public SheetTaskRunnable(Object target, int action){
        this.action = action;
        this.target = target;
    }

    public final int action;

    public final Object target;

    @Override
    public void run() {
    	// Actions 0 to 10 have their own branches; any other value, including a negative one,
    	// reaches the default branch.
    	switch (action) {
    	case 0:{
    		Object callback = target; // the sheet's settling tracker, whose members Material keeps private
    		// The posted flag is cleared first, so it is false whichever branch follows.
    		HiddenMembers.set(callback, "isContinueSettlingRunnablePosted", false);
			// this$0 is the synthetic reference an inner-class instance holds to its enclosing
			// object, here the SideSheetBehavior that owns the tracker.
			SideSheetBehavior behavior = (SideSheetBehavior) HiddenMembers.get(callback, "this$0");
			// A null drag helper skips the continueSettling call and goes straight to the state
			// check.
			ViewDragHelper dragHelper = (ViewDragHelper) HiddenMembers.call(behavior, "getViewDragHelper");
			// While continueSettling reports more motion, the tracker runs again with its target.
			// Otherwise the state is set to it, and only while settling (state 2).
			if (dragHelper != null && (dragHelper.continueSettling(true))) {
				HiddenMembers.call(callback, "continueSettlingToState", HiddenMembers.get(callback, "targetState"));
			} else if (behavior.getState() == SideSheetBehavior.STATE_SETTLING) {
				HiddenMembers.call(behavior, "setStateInternal", HiddenMembers.get(callback, "targetState"));
			}
    		break;
    	}
    	case 1:
	    	((TextInputLayout) target).getEditText().requestLayout();
    		break;
    	case 2:
    		MessagingServiceImpl.d((CommunicatorMessageImpl) target);
    		break;
    	case 3:
    		com.applovin.impl.sdk.f_2.a((com.applovin.impl.sdk.f_2) target);
    		break;
    	case 4:
    		x1_2.D((x1_2) target);
    		break;
    	case 5:
    		((io.appmetrica.analytics.impl.e_2) target).a();
    		break;
    	case 6:
    		HiddenMembers.call(target, "startLoadingManifest"); // Media3 DashMediaSource keeps it private
    		break;
    	case 7:{
    		PendingCountdown holder = (PendingCountdown) target;
    		synchronized (holder.lock) {
    			// After shutdown the run returns at once and leaves the count unchanged.
    			if (holder.shutDown) {
    				return;
    			}
    			// The count is decremented before the test: from 1 it reaches 0 and
    			// onCountdownFinished runs, while from 0 it drops to -1 and an
    			// IllegalStateException is stored rather than thrown.
    			if (--holder.pendingCount <= 0) {
    				if (holder.pendingCount < 0) {
    					IllegalStateException exception = new IllegalStateException();
    					// Entering the same lock again is allowed because Java monitors are
    					// reentrant.
    					synchronized (holder.lock) {
    						holder.pendingException = exception;
    					}
    					return;
    				}
    				// The finish callback runs while the lock is still held.
    				holder.onCountdownFinished();
    			}
    		}
    		break;
    	}
    	case 8:{
    		// SHOW_IMPLICIT marks the keyboard request as one the user did not explicitly make.
    		View view = (View) target;
    		ContextColors.getSystemService(
    				view.getContext(),
    				InputMethodManager.class)
    		.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    		break;
    	}
    	case 9:
    		((dd0) target).a();
    		break;
    	case 10:
    		lh3.a((lh3) target);
    		break;
    	default:
    		wz1.c((wz1) target);
    		break;
    	}
    }
}
