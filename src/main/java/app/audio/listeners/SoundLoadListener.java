/*
 * Enables scratching on the owner once a SoundPool sample finishes loading with status 0, which
 * SoundPool reports on success. A failed load leaves the flag as it was.
 */
package app.audio.listeners;

import android.media.SoundPool;

public final class SoundLoadListener
        implements SoundPool.OnLoadCompleteListener {

    public final ScratchController owner;

    public SoundLoadListener(ScratchController owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadComplete(
            SoundPool soundPool,
            int sampleId,
            int status
    ) {
        if (status == 0) {
            owner.scratchEnabled = true;
        }
    }
}
