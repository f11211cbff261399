/*
 * Clears one right-side cue slot on click when right clear mode is on and the slot holds a cue. It
 * then turns right clear mode off once every right slot is empty and notifies the controller that
 * its state changed.
 */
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

        if (!owner.clearRightActive ||
                owner.rightCuePositions[index] == null) return;

        owner.resetRightCue(index);

        // Scans for any remaining right cue and stops at the first non-null one.
        boolean empty = true;
        for (Integer p : owner.rightCuePositions) {
            if (p != null) {
                empty = false;
                break;
            }
        }

        if (empty) owner.disableRightClear();
        owner.notifyStateChanged();
    }
}
