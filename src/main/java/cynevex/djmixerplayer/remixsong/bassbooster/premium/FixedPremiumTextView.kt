/*
 * Freezes a TextView at the text, text colors, text size and background tint it had when inflated.
 * After onFinishInflate captures them, the setters drop outside changes, text appearances are
 * applied and then rolled back for those four values, and each attach writes them back. Before
 * capture, every setter acts as in a plain TextView.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.premium

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannedString
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat

/**
 * Base class for premium paywall TextViews. Captures the inflated text and styling in
 * [onFinishInflate], ignores later changes to them and restores them on attach.
 */
internal open class FixedPremiumTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * This two-argument form is the one XML inflation uses, and it takes the theme's textViewStyle
     * as the default attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) :
        this(context, attrs, android.R.attr.textViewStyle)

    private var savedText: CharSequence = ""
    private var savedTextColors: ColorStateList? = null
    private var savedTextSize = 0f
    private var savedBackgroundTint: ColorStateList? = null
    private var captured = false
    private var applying = false

    private fun applySavedStyle() {
        // It returns early before capture, while the saved fields still hold their empty defaults,
        // and during a restore, so the restore never re-enters itself.
        if (!captured || applying) return
        applying = true
        try {
            super.setText(savedText, TextView.BufferType.NORMAL)
            val colors = savedTextColors
            if (colors != null) {
                super.setTextColor(colors)
            }
            // textSize was saved in pixels, so it is restored in pixels. For example, 16sp at
            // density 2 is saved as 32f, and restoring that as sp would give 64px.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, savedTextSize)
            super.setBackgroundTintList(savedBackgroundTint)
        } finally {
            applying = false
        }
    }

    /**
     * TextView routes its other setText overloads here, so blocking this one freezes the text for
     * all of them.
     */
    final override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (!captured || applying) {
            super.setText(text, type)
        }
    }

    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)
        // Only the four saved values are rolled back, so other attributes of the appearance, such
        // as the typeface, stay applied.
        if (captured && !applying) applySavedStyle()
    }

    final override fun setTextAppearance(context: Context, resId: Int) {
        super.setTextAppearance(context, resId)
        if (captured && !applying) applySavedStyle()
    }

    override fun setTextColor(colors: ColorStateList?) {
        if (!captured || applying) {
            super.setTextColor(colors)
        }
    }

    override fun setTextColor(color: Int) {
        if (!captured || applying) {
            super.setTextColor(color)
        }
    }

    override fun setTextSize(size: Float) {
        if (!captured || applying) {
            super.setTextSize(size)
        }
    }

    final override fun setTextSize(unit: Int, size: Float) {
        if (!captured || applying) {
            super.setTextSize(unit, size)
        }
    }

    override fun setBackgroundTintList(tint: ColorStateList?) {
        if (!captured || applying) {
            super.setBackgroundTintList(tint)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        captureBaselineOnLayoutFinish()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applySavedStyle()
    }

    private fun captureBaselineOnLayoutFinish() {
        // SpannedString copies the text and its spans, so later edits to the live buffer don't
        // reach the saved copy.
        savedText = SpannedString(text)
        savedTextColors = textColors
        savedTextSize = textSize
        savedBackgroundTint = ViewCompat.getBackgroundTintList(this)
        captured = true
    }
}
