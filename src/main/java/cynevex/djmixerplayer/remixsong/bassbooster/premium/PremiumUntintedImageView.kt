package cynevex.djmixerplayer.remixsong.bassbooster.premium

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that drops color filters on attach.
 */
internal class PremiumUntintedImageView(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageView(context, attrs, 0) {

    /**
     * A filter set before attaching is dropped; one set after attaching stays.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Remove any color filter so drawables keep their own colors.
        clearColorFilter()
    }
}
