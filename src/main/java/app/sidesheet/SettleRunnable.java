package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.WeakReference;

public final class SettleRunnable implements Runnable {
	
    public SettleRunnable(SideSheetBehavior sheet, int targetState) {
        this.sheet = sheet;
        this.targetState = targetState;
    }

    public final SideSheetBehavior sheet;

    public final int targetState;

    @Override
    public void run() {
        // If the sheet's view is gone the run does nothing. Otherwise settling starts towards the
        // target state.
        View sheet = (View) ((WeakReference) HiddenMembers.get(this.sheet, "viewRef")).get();
        if (sheet != null) {
        	
            HiddenMembers.call(this.sheet, "startSettling", sheet, targetState, false);
			
        }
    }
}
