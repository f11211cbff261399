package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import viewcommand.ViewCommand;

public final class StateClickListener implements ViewCommand {

    public StateClickListener(SideSheetBehavior sheet, int state){
        this.sheet = sheet;
        this.state = state;
    }

    public final SideSheetBehavior sheet;

    public final int state;

    @Override
    public boolean perform(View view) {
        // Every click passes the stored state to setState, and the command always reports itself as
        // handled.
        sheet.setState(state);
        return true;
    }
}
