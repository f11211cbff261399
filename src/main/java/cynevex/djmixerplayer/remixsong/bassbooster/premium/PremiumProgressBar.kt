/*
 * Tints the spinner's indeterminate drawable with the paywall side color each time the bar is
 * attached.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.premium

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import cynevex.djmixerplayer.remixsong.bassbooster.R

internal class PremiumProgressBar(
    context: Context,
    attrs: AttributeSet?,
) : ProgressBar(context, attrs, android.R.attr.progressBarStyle) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If there is no indeterminate drawable, the tint is skipped.
        indeterminateDrawable?.setTint(ContextCompat.getColor(context, R.color.ph_auxiliary_triad_side))
    }
}
