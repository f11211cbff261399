package app.audio.listeners;

import android.view.View;

public final class ClearSecondSlotClickListener
        implements View.OnClickListener {

    public final CuePadController owner;
    public final int index;

    public ClearSecondSlotClickListener(
            CuePadController owner,
            int index
    ) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {

        CuePadController c = owner;
        int i = index;

        // Ignored unless right clear mode is on and this slot holds a cue, so tapping an empty
        // slot changes nothing.
        if (!c.clearRightActive ||
                c.rightCuePositions[i] == null) return;

        c.resetRightCue(i);

        // Clear mode is switched off once every right slot is null after the reset.
        boolean empty = true;
        for (Integer p : c.rightCuePositions) {
            if (p != null) {
                empty = false;
                break;
            }
        }

        if (empty) c.disableRightClear();
        c.notifyStateChanged();
    }
}
