/*
 * Saves the inflated text colors and pixel text size, then sets them again on each attach. Unlike
 * FixedPremiumTextView, changes made in between are not blocked.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.premium

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * Re-applies the text colors and size captured in [onFinishInflate] when attached to a window.
 */
internal class PremiumPriceTextView(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {

    /**
     * These fields shadow the TextView properties, so onFinishInflate calls the getters by name to
     * read the real values.
     */
    private var textColors: ColorStateList? = null
    private var textSize = 0f

    override fun onFinishInflate() {
        super.onFinishInflate()
        textColors = getTextColors()
        textSize = getTextSize()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        textColors?.let { setTextColor(it) }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }
}
