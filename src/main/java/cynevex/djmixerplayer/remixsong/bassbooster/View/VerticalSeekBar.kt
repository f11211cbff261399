/*
 * Turns the platform seek bar upright by swapping axes. onMeasure and onSizeChanged hand the
 * superclass swapped dimensions, so it lays out a horizontal bar whose length is the view's
 * height, and onDraw rotates the canvas so that bar appears bottom-to-top. Touches never reach the
 * superclass: progressFromTouch turns the touch position into progress, and the handler calls the
 * stored listener itself. Padding is kept at least half the thumb width.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.View

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

class VerticalSeekBar(
    context: Context,
    attributeSet: AttributeSet?,
) : AppCompatSeekBar(context, attributeSet, 2130969880) {

    /**
     * Kept here so onTouchEvent can call the listener directly, and it is also passed to super.
     */
    private var seekBarChangeListener: SeekBar.OnSeekBarChangeListener? = null

    /** Minimum padding kept on every side of the bar. */
    private val safePadPx: Int by lazy { (thumb?.intrinsicWidth ?: 0) / 2 }

    /**
     * applySafePadding here is the first read of safePadPx, so the lazy value is fixed from this
     * thumb. A thumb set later does not change it.
     */
    init {
        // This is a fallback drawable used when the XML supplied no thumb.
        if (thumb == null) {
            thumb = ContextCompat.getDrawable(context, 2131231342)
        }
        applySafePadding()
    }
    /**
     * Padding is only raised, never lowered. setPadding is skipped when nothing changes, because
     * it triggers a new layout.
     */
    private fun applySafePadding() {
        val left = paddingLeft.coerceAtLeast(safePadPx)
        val top = paddingTop.coerceAtLeast(safePadPx)
        val right = paddingRight.coerceAtLeast(safePadPx)
        val bottom = paddingBottom.coerceAtLeast(safePadPx)
        if (left != paddingLeft || top != paddingTop || right != paddingRight || bottom != paddingBottom) {
            setPadding(left, top, right, bottom)
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // Together these map the superclass's point (x, y) to (y, height − x). On a 40 × 300 view,
        // its x = 0 lands at the bottom edge and x = 300 at the top.
        canvas.rotate(-90f)
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The specs are passed swapped so super measures a horizontal bar as long as this view is
        // tall, and the result is swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
        applySafePadding()
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Super receives swapped sizes so its track geometry runs along the view's height.
        super.onSizeChanged(h, w, oldh, oldw)
        applySafePadding()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false

        parent?.requestDisallowInterceptTouchEvent(true)

        // Both sizes are at least 1 so the track lengths in progressFromTouch stay positive.
        val horizontalUnits = width.toFloat().coerceAtLeast(1f)
        val verticalUnits = height.toFloat().coerceAtLeast(1f)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                seekBarChangeListener?.onStartTrackingTouch(this)
                isPressed = true
                isSelected = true
                val progressNow = progressFromTouch(verticalUnits, horizontalUnits, this, event)
                if (progress != progressNow) {
                    progress = progressNow
                    // Re-runs the inherited size handling with swapped sizes so the thumb position
                    // is recomputed for the new progress.
                    onSizeChanged(width, height, 0, 0)
                    seekBarChangeListener?.onProgressChanged(this, progressNow, true)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val progressNow = progressFromTouch(verticalUnits, horizontalUnits, this, event)
                if (progress != progressNow) {
                    progress = progressNow
                    onSizeChanged(width, height, 0, 0)
                    seekBarChangeListener?.onProgressChanged(this, progressNow, true)
                }
            }
            MotionEvent.ACTION_UP -> {
                val progressNow = progressFromTouch(verticalUnits, horizontalUnits, this, event)
                if (progress != progressNow) {
                    progress = progressNow
                    onSizeChanged(width, height, 0, 0)
                    seekBarChangeListener?.onProgressChanged(this, progressNow, true)
                }
                seekBarChangeListener?.onStopTrackingTouch(this)
                isPressed = false
                isSelected = false
                super.performClick()
            }
            // A cancel applies no final position and does not call performClick.
            MotionEvent.ACTION_CANCEL -> {
                seekBarChangeListener?.onStopTrackingTouch(this)
                isPressed = false
                isSelected = false
            }
        }
        return true
    }

    override fun setOnSeekBarChangeListener(l: SeekBar.OnSeekBarChangeListener?) {
        seekBarChangeListener = l
        super.setOnSeekBarChangeListener(l)
    }

    /**
     * Clamps to 0..max before applying, so 150 with max 100 becomes 100 and −5 becomes 0.
     */
    fun setProgressAndThumb(progress: Int) {
        this.progress = progress.coerceIn(DEFAULT_PROGRESS, max)
        onSizeChanged(width, height, 0, 0)
        invalidate()
    }

    companion object {
        const val DEFAULT_PROGRESS = 0

        /**
         * Uses y when the view is at least as tall as it is wide, and x otherwise. With height 300
         * and 10 px padding top and bottom, the track is 280 px. A touch at y = 150 then gives 1 −
         * 140/280 = 0.5, which is 50 of max 100.
         */
        private fun progressFromTouch(
            verticalUnits: Float, horizontalUnits: Float, seekBar: VerticalSeekBar, event: MotionEvent
        ): Int {
            val inverseRatio: Float
            if (verticalUnits >= horizontalUnits) {
                // Taller than wide: bottom edge is 0, top edge is max
                val trackLength = (verticalUnits - seekBar.paddingTop - seekBar.paddingBottom).coerceAtLeast(1f)
                inverseRatio = 1f - (event.y - seekBar.paddingTop).coerceIn(0f, trackLength) / trackLength
            } else {
                // Wider than tall: left edge is 0, right edge is max
                val trackLength = (horizontalUnits - seekBar.paddingLeft - seekBar.paddingRight).coerceAtLeast(1f)
                inverseRatio = (event.x - seekBar.paddingLeft).coerceIn(0f, trackLength) / trackLength
            }

            // Rounds to the nearest step and clamps again, so the result always stays within
            // 0..max.
            return (inverseRatio.coerceIn(0f, 1f) * seekBar.max).roundToInt()
                .coerceIn(0, seekBar.max)
        }
    }
}
