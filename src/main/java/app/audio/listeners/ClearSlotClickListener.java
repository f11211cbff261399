/*
 * Clears one left-side cue slot on click when left clear mode is on and the slot holds a cue. It
 * then turns left clear mode off once every left slot is empty and notifies the controller that
 * its state changed.
 */
package app.audio.listeners;

import android.view.View;

public final class ClearSlotClickListener
        implements View.OnClickListener {

    public final CuePadController owner;
    public final int index;

    public ClearSlotClickListener(
            CuePadController owner,
            int index
    ) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {

        if (!owner.clearLeftActive ||
                owner.leftCuePositions[index] == null) return;

        owner.resetLeftCue(index);

        // Scans for any remaining left cue and stops at the first non-null one.
        boolean empty = true;
        for (Integer p : owner.leftCuePositions) {
            if (p != null) {
                empty = false;
                break;
            }
        }

        if (empty) owner.disableLeftClear();
        owner.notifyStateChanged();
    }
}
