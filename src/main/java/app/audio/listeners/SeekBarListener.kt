/*
 * Reacts to changes on the equalizer seek bars of an EqualizerController. Master bars first
 * trigger the owner's sync callback. Left or right bars are then synced and applied to their side,
 * and both sides' levels go to presenterHolder.
 */
package app.audio.listeners

import android.widget.SeekBar
import cynevex.djmixerplayer.remixsong.bassbooster.R

class SeekBarListener(private val owner: EqualizerController) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val control = seekBar ?: return
        // While the owner sets bars itself, changes are ignored, so updates made in code do not
        // feed back into this listener.
        if (owner.syncing) return
        val id = control.id
        val isLeftSeek = id == R.id.eqSeekLeft
        val isRightSeek = id == R.id.eqSeekRight

        // Only the two master bars trigger the sync callback; band bars skip it.
        if (isLeftSeek || isRightSeek) {
            owner.syncCallback.invoke()
        }

        when {
            isLeftSeek || id in owner.leftBandIds -> {
                EqualizerController.syncSeekBars(owner, applyLeft = true, changed = control, progress = progress)
                owner.applyLeftBands()
            }

            isRightSeek || id in owner.rightBandIds -> {
                EqualizerController.syncSeekBars(owner, applyLeft = false, changed = control, progress = progress)
                owner.applyRightBands()
            }
        }

        // Runs for every change that gets this far, even from a bar on neither side.
        owner.presenterHolder.invoke(owner.getLeftBandLevels(), owner.getRightBandLevels())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
