package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleRunnable implements Runnable {
	
    public SettleRunnable(SideSheetBehavior sheet, int targetState) {
        this.sheet = sheet;
        this.targetState = targetState;
    }

    public final SideSheetBehavior sheet;

    public final int targetState;

    @Override
    public void run() {
        // If q yields null the run does nothing. Otherwise z receives the view, the target state
        // and false.
        View sheet = (View) this.sheet.q.get();
        if (sheet != null) {
        	
            this.sheet.z(sheet, targetState, false);
			
        }
    }
}
