/*
 * Splits a legal footer string at its first ampersand and makes the trimmed text on each side a
 * clickable span whose click passes the hosting Activity to an action. With no ampersand, or with
 * an empty side, the string is shown as plain text. The text colors captured at inflation are
 * reapplied on each attach and also color the links.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.premium

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import listeners.SongClickListener
import ui.UiStateFactory
import util.ContextUtils

/**
 * Terms + Privacy footer: its string resource is split at the first `&` into two clickable spans
 * in document order.
 */
internal class PremiumLegalLinksTextView(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {

    private var originalTextColors: ColorStateList? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        originalTextColors?.let { setTextColor(it) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        originalTextColors = textColors
        val originalText = context.getString(2131952284)

        // For "Terms of Use & Privacy Policy" the ampersand is at 13, which gives "Terms of Use"
        // and "Privacy Policy".
        val ampersandIndex = originalText.indexOf('&')
        if (ampersandIndex < 0) {
            text = originalText
            return
        }

        applySmokePaywallLegalSpans(
            originalText = originalText,
            leadingSpanText = originalText.substring(0, ampersandIndex).trim(),
            trailingSpanText = originalText.substring(ampersandIndex + 1).trim(),
        )
    }

    private fun applySmokePaywallLegalSpans(
        originalText: String,
        leadingSpanText: String,
        trailingSpanText: String,
    ) {
        // The leading text is searched from the start and the trailing text from the end. In the
        // example, the spans therefore cover 0 until 12 and 15 until 29.
        val leftStart = originalText.indexOf(leadingSpanText)

        val rightStart = originalText.lastIndexOf(trailingSpanText)

        if (
            leadingSpanText.isEmpty() ||
            trailingSpanText.isEmpty() ||
            leftStart < 0 ||
            rightStart < 0
        ) {
            text = originalText
            return
        }

        val spannable = SpannableString(originalText)
        spannable.setSpan(
            LegalLinkSpan(SongClickListener(2)),
            leftStart,
            leftStart + leadingSpanText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannable.setSpan(
            LegalLinkSpan(UiStateFactory(3)),
            rightStart,
            rightStart + trailingSpanText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // LinkMovementMethod is what delivers taps to the ClickableSpans, and a transparent
        // highlight hides the pressed-link background.
        setText(spannable, TextView.BufferType.SPANNABLE)
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    private inner class LegalLinkSpan(
        private val action: (Activity) -> Unit,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // If the widget's context yields no Activity, the click does nothing.
            ContextUtils.findActivity(widget.context)?.let { action(it) }
        }

        override fun updateDrawState(textPaint: TextPaint) {
            // The links take the view's current text color with no underline, so they read as part
            // of the footer.
            textPaint.color = currentTextColor
            textPaint.isUnderlineText = false
        }
    }
}
