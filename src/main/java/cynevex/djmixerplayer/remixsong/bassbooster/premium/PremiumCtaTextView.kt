/*
 * Sets the extra-bold font as the typeface after inflation, and again on each attach after the
 * base class has restored its frozen style.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.premium

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import cynevex.djmixerplayer.remixsong.bassbooster.R

/** CTA label that applies [R.font.urbanist_extra_bold]. */
internal class PremiumCtaTextView(
    context: Context,
    attrs: AttributeSet?,
) : FixedPremiumTextView(context, attrs, android.R.attr.textViewStyle) {

    /**
     * The font is loaded on each read, and when it resolves to null the typeface is left
     * unchanged.
     */
    private val extraBoldTypeface: Typeface?
        get() = ResourcesCompat.getFont(context, R.font.urbanist_extra_bold)

    override fun onFinishInflate() {
        super.onFinishInflate()
        extraBoldTypeface?.let { typeface = it }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        extraBoldTypeface?.let { typeface = it }
    }
}
