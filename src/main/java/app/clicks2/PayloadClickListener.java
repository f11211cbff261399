/*
 * Click listener that dispatches on kind. Kind 0 passes a track selection's id to a
 * TrackSelectionHandler. Every other kind hands target, payload and the clicked view to the static
 * n0_2.a.
 */
package app.clicks2;

import android.view.View;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.TrackSelectionHandler;

import yads.n0_2;
import yads.u90;

/**
 * Kind selects the branch and fixes the types target and payload must have; a mismatch fails with
 * ClassCastException on click.
 */
public final class PayloadClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Payload is read only at click time, so it must not be null for kind 0.
     */
    public final Object payload;

    public PayloadClickListener(
            int kind,
            Object target,
            Object payload
    ) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kind 0 passes on only the selection's id.
            case 0:
                TrackSelectionHandler handler = (TrackSelectionHandler) target;
                String id = ((TrackSelectionHandler.TrackSelection) payload).id;
                handler.select(id);
                break;
            // Negative kinds land here as well as kinds above 0.
            default:
                n0_2.a((n0_2) target, (u90) payload, view);
                break;
        }
    }
}
