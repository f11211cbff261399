/*
 * Draws a rounded track with optional drawables for three thumbs, fills the span between the start
 * and end values with the active color, and moves whichever thumb a touch picks on ACTION_DOWN.
 * Every value change, whether from code or from touch, goes through applyValues. It clamps the
 * values into valueFrom..valueTo, puts start and end in order, and keeps the middle value between
 * them before storing and notifying. valueToX and moveActiveThumb use the same inset geometry
 * (padding plus half the widest thumb), so a touch on a drawn thumb maps back to that thumb's
 * value. Attributes are looked up by name in init, which ends by normalizing the starting values
 * without notifying anyone.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.View

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

/** Seek bar with a start, a middle and an end thumb on one track. */
class TripleThumbSeekBar(
    context: Context, attributeSet: AttributeSet?
) : AppCompatSeekBar(context, attributeSet, 2130969880) {

    /** Notified when a drag on the thumbs starts and ends. */
    interface ThumbTouchListener {
        /**
         * Called on ACTION_DOWN after activeThumbIndex has been chosen and before the thumb jumps
         * to the touch point.
         */
        fun onThumbPressed(seekBar: TripleThumbSeekBar)
        /**
         * Called on ACTION_UP or ACTION_CANCEL after the final move, and only if a press was
         * tracked.
         */
        fun onThumbReleased(seekBar: TripleThumbSeekBar)
    }

    /** Fires on ACTION_DOWN when the user is grabbing the middle thumb. */
    var onPlayheadScrubStart: (() -> Unit)? = null

    /** Fires on ACTION_UP or ACTION_CANCEL with the final middle thumb value. */
    var onPlayheadScrubEnd: ((Float) -> Unit)? = null
    /** Fires whenever dragging the middle thumb changes its value. */
    var onPlayheadScrub: ((Float) -> Unit)? = null

// ── Which thumb is being dragged (0=start, 1=middle, 2=end) ──────────────────
var activeThumbIndex = 0
    /**
     * Only ACTION_DOWN assigns this. It keeps its value after release, so a later setValues call
     * reports the value of the last dragged thumb, or of the start thumb if none has been dragged
     * yet.
     */
    private set

 var haloRadius = 0

// ── Thumb drawables — start/middle/end icons ────────────────────────────────
 private var startThumbDrawable: Drawable? = null
 /**
  * All three stay null until setThumbDrawables is called. A null thumb is not drawn and counts as
  * width and height 0 for layout and hit testing.
  */
 private var middleThumbDrawable: Drawable? = null
 private var endThumbDrawable: Drawable? = null

// ── Playhead scrub state ──────────────────────────────────────────────────
private var touching = false
 /**
  * touching blocks moves that arrive without a preceding ACTION_DOWN. scrubbing records whether
  * ACTION_DOWN picked the middle thumb, which decides whether onPlayheadScrubEnd fires on release.
  */
 private var scrubbing   = false
/**
 * Listeners can only be added. Duplicates are kept and called once per entry.
 */
private val touchListeners = mutableListOf<ThumbTouchListener>()
/**
 * Arguments are this view, the value of the active thumb (not necessarily the value that changed)
 * and whether the change came from a drag.
 */
private val valueChangeListeners = mutableListOf<(TripleThumbSeekBar, Float, Boolean) -> Unit>()

// ── Editor state ──────────────────────────────────────────────────────────
 private val values: MutableList<Float> = mutableListOf(0f, 0f, 0f)

 /**
  * valueFrom must not exceed valueTo, or coerceIn in applyValues throws. Changing these does not
  * re-clamp stored values until the next applyValues call.
  */
 var valueFrom = 0f
 var valueTo = 1f

// ── Layout ────────────────────────────────────────────────────────────────
 private var trackHeight = 0f
 private var trackCornerSize = 0f
 private var trackColorActive = 0
 private var trackColorInactive = 0
 /**
  * Zero means size the thumbs by the drawable's intrinsic size instead.
  */
 private var thumbWidth  = 0
 private var thumbHeight = 0

// ── Paints ────────────────────────────────────────────────────────────────
private val inactiveTrackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
private val activeTrackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

/**
 * These are reused on every onDraw call instead of being allocated per frame.
 */
private val trackRect = RectF()
private val outlineRect = RectF()
private val trackPath = Path()

    /**
     * The order matters here: code defaults first, then XML overrides, then paint colors. Values
     * are normalized last, once the range from XML is known.
     */
    init {
        valueFrom = 0f
        valueTo = 1f
        // For example, at density 2 this gives 208 px.
        trackHeight = dpToPx(104f)
        trackCornerSize  = dpToPx(16f)
        trackColorInactive = 0x33FFFFFF
        inactiveTrackPaint.style = Paint.Style.FILL
        activeTrackPaint.style = Paint.Style.FILL
        outlinePaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(2f)
            color = 0xFFD0D0D0.toInt()
        }

        // Removes the inherited seek bar thumb, progress drawable, background and press animator.
        // The drawing then comes only from this class's onDraw, which does not call super.
        thumb = null
        progressDrawable = null
        splitTrack = false
        background = null
        stateListAnimator = null

        // With a null attribute set, every default above is kept.
        attributeSet?.let { attrs ->
            valueFrom = readFloatAttr(attrs, "valueFrom", valueFrom)
            valueTo = readFloatAttr(attrs, "valueTo", valueTo)
            trackHeight = readDimensionAttr(attrs, "trackHeight", trackHeight)
            trackCornerSize = readDimensionAttr(attrs, "trackCornerSize", trackCornerSize)
            readColorAttr(attrs, "trackColorActive")?.let { trackColorActive = it.defaultColor }
            readColorAttr(attrs, "trackColorInactive")?.let { trackColorInactive = it.defaultColor }
            thumbWidth = readDimensionPixelAttr(attrs, "thumbWidth", thumbWidth)
            thumbHeight = readDimensionPixelAttr(attrs, "thumbHeight", thumbHeight)

            // XML values are used only when at least three entries parse as floats. Entries past
            // the third are ignored.
            val providedValues = readFloatListAttr(attrs, "values")

            if (providedValues.size >= 3) {
                values[0] = providedValues[0]
                values[1] = providedValues[1]
                values[2] = providedValues[2]
            }
        }

        // Colors are assigned after the attributes are read so that XML colors take effect.
        // trackColorActive defaults to 0, which is a fully transparent fill.
        inactiveTrackPaint.color = trackColorInactive
        activeTrackPaint.color = trackColorActive

        // notifyListeners is false, so construction never fires callbacks. Start and end are still
        // put in order, so XML values 0.8, 0.5, 0.2 are stored as 0.2, 0.5, 0.8.
        applyValues(values[0], values[1], values[2], fromScrub = false, notifyListeners = false)
    }

    /**
     * Centers the drawable on the given point. If neither an explicit size nor an intrinsic size
     * is available, the bounds are empty.
     */
    private fun drawThumb(canvas: Canvas, drawable: Drawable?, centerX: Float, centerY: Float) {
        if (drawable == null) return
        val width = thumbWidth(drawable)
        val height = thumbHeight(drawable)
        val left = (centerX - width / 2f).roundToInt()
        val top = (centerY - height / 2f).roundToInt()
        drawable.setBounds(left, top, left + width, top + height)
        drawable.draw(canvas)
    }

    /**
     * Scales by the display density, so 10 dp becomes 30 px at density 3.
     */
    private fun dpToPx(value: Float): Float {
        return value * resources.displayMetrics.density
    }

    /**
     * Returns null when the attribute name cannot be resolved or the XML does not set it, and the
     * caller then keeps its default.
     */
    private fun readColorAttr(attrs: AttributeSet, name: String): ColorStateList? {
        val attrId = resolveAttrId(name)
        if (attrId == 0) return null
        val typedArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(attrId),
            2130969880, /* defStyleAttr */
            0 /* defStyleRes */
        )
        // Recycling in finally returns the TypedArray to the pool even if the read throws.
        return try {
            typedArray.getColorStateList(0)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Returns the dimension converted to pixels as an unrounded float.
     */
    private fun readDimensionAttr(attrs: AttributeSet, name: String, default: Float): Float {
        val attrId = resolveAttrId(name)
        if (attrId == 0) return default
        val typedArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(attrId),
            2130969880, /* defStyleAttr */
            0 /* defStyleRes */
        )
        return try {
            typedArray.getDimension(0, default)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Like readDimensionAttr, but the result is converted to a whole pixel size.
     */
    private fun readDimensionPixelAttr(attrs: AttributeSet, name: String, default: Int): Int {
        val attrId = resolveAttrId(name)
        if (attrId == 0) return default
        val typedArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(attrId),
            2130969880, /* defStyleAttr */
            0 /* defStyleRes */
        )
        return try {
            typedArray.getDimensionPixelSize(0, default)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Falls back to the default when the attribute is missing or cannot be resolved.
     */
    private fun readFloatAttr(attrs: AttributeSet, name: String, default: Float): Float {
        val attrId = resolveAttrId(name)
        if (attrId == 0) return default
        val typedArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(attrId),
            2130969880, /* defStyleAttr */
            0 /* defStyleRes */
        )
        return try {
            typedArray.getFloat(0, default)
        } finally {
            typedArray.recycle()
        }
    }

     /**
      * The attribute must reference an array resource. Each entry is read as a string and parsed,
      * and entries that are not numbers are dropped, so "0", "x", "1" yields [0.0, 1.0].
      */
     private fun readFloatListAttr(attrs: AttributeSet, name: String): List<Float> {
        val attrId = resolveAttrId(name)
        if (attrId == 0) return emptyList()
        val typedArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(attrId),
            2130969880, /* defStyleAttr */
            0 /* defStyleRes */
        )
        return try {
            // A value that is not a resource reference gives id 0 and an empty list.
            val arrayId = typedArray.getResourceId(0, 0)
            if (arrayId == 0) {
                emptyList()
            } else {
                // The inner array is recycled in its own finally block, before the outer
                // TypedArray is recycled.
                val valuesArray = resources.obtainTypedArray(arrayId)
                try {
                    val result = mutableListOf<Float>()
                    for (index in 0 until valuesArray.length()) {
                        valuesArray.getString(index)
                            ?.toFloatOrNull()
                            ?.let(result::add)
                    }
                    result
                } finally {
                    valuesArray.recycle()
                }
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Looks the name up as an attr in the app package first, then the Material components package,
     * then the framework. It returns 0 if none of them defines the name.
     */
    private fun resolveAttrId(name: String): Int {
        val packageName = context.packageName
        var id = resources.getIdentifier(name, "attr", packageName)
        if (id == 0) {
            id = resources.getIdentifier(name, "attr", "com.google.android.material")
        }
        if (id == 0) {
            id = resources.getIdentifier(name, "attr", "android")
        }
        return id
    }

    /**
     * An explicit thumbHeight overrides the drawable's intrinsic height for all three thumbs.
     */
    private fun thumbHeight(drawable: Drawable?): Int {
        return when {
            thumbHeight > 0 -> thumbHeight
            drawable != null && drawable.intrinsicHeight > 0 -> drawable.intrinsicHeight
            else -> 0
        }
    }
    /**
     * Same precedence rules as thumbHeight, applied to width.
     */
    private fun thumbWidth(drawable: Drawable?): Int {
        return when {
            thumbWidth > 0 -> thumbWidth
            drawable != null && drawable.intrinsicWidth > 0 -> drawable.intrinsicWidth
            else -> 0
        }
    }

    /**
     * There is no matching remove method, so listeners stay registered for the view's lifetime.
     */
    fun addOnSliderTouchListener(listener: ThumbTouchListener) {
        touchListeners.add(listener)
    }

    fun addOnChangeListener(listener: (TripleThumbSeekBar, Float, Boolean) -> Unit) {
        valueChangeListeners.add(listener)
    }

    /**
     * Returns a copy, so changes made by the caller do not reach the stored values.
     */
    fun getValues(): List<Float> = values.toList()

    /**
     * Lists shorter than three are ignored without notice. Listeners are told fromScrub = false.
     */
    fun setValues(newValues: List<Float>) {
        if (newValues.size < 3) return
        applyValues(newValues[0], newValues[1], newValues[2], fromScrub = false, notifyListeners = true)
    }

    /**
     * Normalizes the three values and stores them. Only when something actually changed does it
     * redraw, fire onPlayheadScrub for a middle-thumb drag, and optionally notify the change
     * listeners.
     */
    fun applyValues(
        newLeft : Float,
        newCuts : Float,
        newRight: Float,
        fromScrub: Boolean,
        notifyListeners: Boolean,
    ) {
        // coerceIn throws IllegalArgumentException if valueFrom > valueTo.
        var left = newLeft.coerceIn(valueFrom, valueTo)
        var right = newRight.coerceIn(valueFrom, valueTo)
        // Start and end are swapped rather than rejected, so 0.9 and 0.1 become 0.1 and 0.9.
        if (left > right) {
            val tmp = left
            left = right
            right = tmp
        }
        // The middle value is clamped into the already ordered range, so 0.95 with 0.1..0.9
        // becomes 0.9.
        var cuts = newCuts.coerceIn(left, right)

        // An unchanged result skips invalidation and every callback, so a drag that stays on the
        // same value does not repeat notifications.
        val changed = left != values[0] || cuts != values[1] || right != values[2]
        values[0] = left
        values[1] = cuts
        values[2] = right
        if (changed) {
            invalidate()
            // This depends only on fromScrub and the active thumb, not on notifyListeners.
            if (fromScrub && activeThumbIndex == 1) onPlayheadScrub?.invoke(cuts)
            if (notifyListeners) {
                // activeThumbIndex is always 0 to 2, so getOrNull succeeds, and the listeners
                // receive the value of the thumb last picked by touch.
                val currentValue = values.getOrNull(activeThumbIndex) ?: cuts
                valueChangeListeners.forEach { listener ->
                    listener.invoke(this, currentValue, fromScrub)
                }
            }
        }
    }
    /**
     * The arguments are drawable resource ids. requestLayout is needed because onMeasure uses the
     * thumb heights, and invalidate is needed because the thumb positions use the thumb widths.
     */
    fun setThumbDrawables(start: Int, middle: Int, end: Int) {
        startThumbDrawable = ContextCompat.getDrawable(context, start)
        middleThumbDrawable = ContextCompat.getDrawable(context, middle)
        endThumbDrawable = ContextCompat.getDrawable(context, end)
        requestLayout()
        invalidate()
    }
    /**
     * This is the inverse of valueToX. With width 300, no padding and a widest thumb of 40, the
     * track runs from 20 to 280. A touch at x = 150 then gives fraction 0.5, which is 0.5 in the
     * range 0..1, and x = 10 clamps to 0.
     */
    private fun moveActiveThumb(x: Float) {
        val horizontalStart = paddingLeft.toFloat()
        val horizontalEnd = (width - paddingRight).toFloat()
        val largestThumbWidth = maxOf(
            thumbWidth(startThumbDrawable),
            thumbWidth(middleThumbDrawable),
            thumbWidth(endThumbDrawable),
        ).toFloat()
        val trackStart = horizontalStart + largestThumbWidth / 2f
        val trackEnd = horizontalEnd - largestThumbWidth / 2f
        // A view narrower than the widest thumb gives zero or negative width, so 1 is used to keep
        // the division finite.
        val trackWidth = (trackEnd - trackStart).takeIf { it > 0f } ?: 1f
        val fraction = ((x - trackStart) / trackWidth).coerceIn(0f, 1f)
        val newValue = valueFrom + (valueTo - valueFrom) * fraction
        var nextLeft   = values[0]
        var nextCuts   = values[1]
        var nextRight  = values[2]

        when (activeThumbIndex) {
            // Moving the start thumb drags the middle one along once it passes it. If the start
            // passes the end, applyValues swaps the two.
            0    -> { nextLeft  = newValue; nextCuts = maxOf(nextCuts,  nextLeft) }
            // The middle thumb cannot leave the start..end span.
            1    -> { nextCuts  = newValue.coerceIn(nextLeft, nextRight) }
            2    -> { nextRight = newValue; nextCuts = minOf(nextCuts,  nextRight) }
            else -> return
        }
        applyValues(nextLeft, nextCuts, nextRight, fromScrub = true, notifyListeners = true)
    }
    /**
     * Value 0.25 in the range 0..1 on a track from 20 to 280 maps to 20 + 0.25 × 260 = 85. Values
     * outside the range sit at the track ends.
     */
    private fun valueToX(value: Float): Float {
        val horizontalStart = paddingLeft.toFloat()
        val horizontalEnd = (width - paddingRight).toFloat()
        val largestThumbWidth = maxOf(
            thumbWidth(startThumbDrawable),
            thumbWidth(middleThumbDrawable),
            thumbWidth(endThumbDrawable),
        ).toFloat()
        val trackStart = horizontalStart + largestThumbWidth / 2f
        val trackEnd = horizontalEnd - largestThumbWidth / 2f
        val trackWidth = (trackEnd - trackStart).takeIf { it > 0f } ?: 1f
        // A zero range is replaced by 1 so that equal valueFrom and valueTo do not divide by zero.
        val range = (valueTo - valueFrom).takeIf { it != 0f } ?: 1f
        val ratio = (value - valueFrom) / range
        return trackStart + ratio.coerceIn(0f, 1f) * trackWidth
    }

    override fun onDraw(canvas: Canvas) {
        val trackStart = paddingLeft.toFloat()
        val trackEnd = (width - paddingRight).toFloat()
        // Vertical center of the padded content area, shared by the track and all thumbs.
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val halfTrack = trackHeight / 2f
        trackRect.set(trackStart, centerY - halfTrack, trackEnd, centerY + halfTrack)

        val leftKnobX = valueToX(values[0])
        val cutsKnobX = valueToX(values[1])
        val rightKnobX = valueToX(values[2])

        // Only the start-to-end span gets the active color. The middle thumb does not split the
        // fill.
        val activeStart = minOf(leftKnobX, rightKnobX).coerceIn(trackRect.left, trackRect.right)
        val activeEnd = maxOf(leftKnobX, rightKnobX).coerceIn(trackRect.left, trackRect.right)

        trackPath.reset()
        trackPath.addRoundRect(trackRect, trackCornerSize, trackCornerSize, Path.Direction.CW)
        // The rectangles are clipped to the rounded track so their outer corners come out rounded.
        // The clip is removed before the outline and thumbs are drawn, so thumbs may extend past
        // the track.
        val clipSaveCount = canvas.save()
        canvas.clipPath(trackPath)
        if (activeStart > trackRect.left) {
            canvas.drawRect(trackRect.left, trackRect.top, activeStart, trackRect.bottom, inactiveTrackPaint)
        }
        if (activeEnd < trackRect.right) {
            canvas.drawRect(activeEnd, trackRect.top, trackRect.right, trackRect.bottom, inactiveTrackPaint)
        }
        if (activeEnd > activeStart) {
            canvas.drawRect(activeStart, trackRect.top, activeEnd, trackRect.bottom, activeTrackPaint)
        }
        canvas.restoreToCount(clipSaveCount)

        // Insetting by half the stroke keeps the whole outline inside trackRect.
        val outlineInset = outlinePaint.strokeWidth / 2f
        outlineRect.set(trackRect)
        outlineRect.inset(outlineInset, outlineInset)
        canvas.drawRoundRect(outlineRect, trackCornerSize, trackCornerSize, outlinePaint)

        // Later draws sit on top, so the middle thumb covers the start thumb and the end thumb
        // covers both.
        drawThumb(canvas, startThumbDrawable, leftKnobX, centerY)
        drawThumb(canvas, middleThumbDrawable, cutsKnobX, centerY)
        drawThumb(canvas, endThumbDrawable, rightKnobX, centerY)
    }

    /**
     * Desired height is the taller of the track and the tallest thumb, plus vertical padding. For
     * example, a 208 px track, a 60 px thumb and 8 px padding top and bottom give 224 px. Width
     * follows suggestedMinimumWidth resolved against the spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val largestThumbHeight = maxOf(
            thumbHeight(startThumbDrawable),
            thumbHeight(middleThumbDrawable),
            thumbHeight(endThumbDrawable),
        )
        val desiredHeight = (
            maxOf(trackHeight, largestThumbHeight.toFloat()) + paddingTop + paddingBottom
        ).roundToInt()
        setMeasuredDimension(
            View.resolveSize(suggestedMinimumWidth, widthMeasureSpec),
            View.resolveSize(desiredHeight, heightMeasureSpec)
        )
    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // Stops a scrolling parent from taking over the gesture once this view has received it.
        parent?.requestDisallowInterceptTouchEvent(true)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touching = true
                val x = event.x
                val startX = valueToX(values[0])
                val cutsX = valueToX(values[1])
                val endX = valueToX(values[2])
                val minX = minOf(startX, endX)
                val maxX = maxOf(startX, endX)
                val startDistance = kotlin.math.abs(x - startX)
                val cutsDistance = kotlin.math.abs(x - cutsX)
                val endDistance = kotlin.math.abs(x - endX)
                // Touch slop around each thumb; a thumb without width counts as 10dp wide on each side
                val cutsThumbWidth = thumbWidth(middleThumbDrawable)
                // The middle thumb gets 12 dp of slop, and the ends get 4 dp.
                val cutsHitRadius = (if (cutsThumbWidth > 0) cutsThumbWidth / 2f else dpToPx(10f)) + dpToPx(12f)
                val startThumbWidth = thumbWidth(startThumbDrawable)
                val startHitRadius = (if (startThumbWidth > 0) startThumbWidth / 2f else dpToPx(10f)) + dpToPx(4f)
                val endThumbWidth = thumbWidth(endThumbDrawable)
                val endHitRadius   = (if (endThumbWidth > 0) endThumbWidth / 2f else dpToPx(10f)) + dpToPx(4f)
                val grabbedMiddleThumb = cutsDistance <= cutsHitRadius
                val grabbedStartThumb  = startDistance  <= startHitRadius
                val grabbedEndThumb = endDistance <= endHitRadius
                // The middle thumb is checked first, so it wins where thumbs overlap. Otherwise,
                // with start at 50 and end at 250, a miss at x = 100 picks the middle thumb, x =
                // 20 picks the start thumb, and x = 280 picks the end thumb.
                activeThumbIndex = when {
                    grabbedMiddleThumb -> 1
                    grabbedStartThumb  -> 0
                    grabbedEndThumb -> 2
                    x in minX..maxX -> 1
                    x < minX -> 0
                    else -> 2
                }
                scrubbing = activeThumbIndex == 1
                if (scrubbing) onPlayheadScrubStart?.invoke()

                touchListeners.forEach { listener -> listener.onThumbPressed(this) }
                // The picked thumb jumps to the touch point immediately on press.
                moveActiveThumb(event.x)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // A move without a tracked press is consumed but ignored.
                if (!touching) return true
                moveActiveThumb(event.x)
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // The final position is applied before the release listeners run, so they and
                // onPlayheadScrubEnd see the settled values.
                if (touching) {
                    moveActiveThumb(event.x)
                    touchListeners.forEach { listener -> listener.onThumbReleased(this) }
                    if (scrubbing) {
                        onPlayheadScrubEnd?.invoke(values[1])
                    }
                }
                scrubbing = false
                touching = false
                // performClick is called for both ACTION_UP and ACTION_CANCEL.
                super.performClick()
                return true
            }
            else -> return super.onTouchEvent(event)
        }
    }
}
