package cynevex.djmixerplayer.remixsong.bassbooster.View

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random

/**
 * Lightweight, decorative bar‑spectrum.
 *
 * - Uses a **fixed canonical waveform** (128 samples) generated once per [setAudioSource] seed;
 *   we **linearly resample** this array to match `barCount` per frame.
 * - Keeps a **reusable buffer** (resampled fractions) and only reallocates when the bar count
 *   changes.
 */
class WaveformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density

    private val barWidthPx = 2f * density
    private val barGapPx = 2f * density
    private val cornerRadiusPx = 1f * density

    private val minHeightPx = 2f * density
    private val maxHeightPx = 28f * density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private val rect = RectF()

    // Seed derived from the data source (path). Using the hash gives the waveform a stable but
    // different look per track.
    private var seed: Int = 0
    private var hasSeed: Boolean = false

    // Canonical waveform for the current seed; generated once and reused for all bars.
    private var canonicalSeed: Int = 0
    private var canonicalSamples: FloatArray = FloatArray(0)

    // Reusable buffer for resampled fractions so we don't allocate every frame.
    private var fractions: FloatArray = FloatArray(0)

    fun setAudioSource(path: String) {
        // Stable waveform per file.
        seed = path.hashCode()
        hasSeed = true
        // Next draw will rebuild the canonical waveform for this seed on the fly.
        invalidate()
    }

    fun clearAudioSource() {
        hasSeed = false
        canonicalSamples = FloatArray(0)
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn until setAudioSource has been called.
        if (!hasSeed) return

        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0f || h <= 0f) return

        // Bars are left-aligned from x = 0 with no trailing gap. At density 2 the step is 8px, so
        // a 100px width gives (100 + 4) / 8 = 13 bars, and 13·4 + 12·4 = 100px. A width too narrow
        // for one bar returns with nothing drawn.
        val step = barWidthPx + barGapPx
        // The last bar needs no trailing gap.
        val barCount = ((w + barGapPx) / step).toInt().takeIf { it > 0 } ?: return

        try {
            // 1) Ensure the canonical waveform exists for this seed. We generate COUNT = 128
            //    smooth‑ish random samples once, then reuse them for every frame.
            ensureCanonicalSamples()

            // If, for some reason, canonical samples are missing, fall back to flat bars.
            if (canonicalSamples.size < CANONICAL_COUNT) {
                drawFallback(canvas, w, h, barCount, step)
                return
            }

            val centerY = h / 2f
            // Capped to the view height so bars fit vertically in short views.
            val maxHeight = min(maxHeightPx, h)

            // 2) Build / refresh a small buffer of resampled fractions in [0, 1] so
            //    the bars have the same exact shape/feel, just at an arbitrary COUNT.
            if (fractions.size != barCount) {
                fractions = FloatArray(barCount)
            }

            for (i in 0 until barCount) {
                // Map i -> [0, COUNT-1] so we sample the canonical waveform evenly.
                val posFloat = (i.toFloat() / max(barCount - 1, 1)) * (CANONICAL_COUNT - 1)
                // Clamping to CANONICAL_COUNT - 2 keeps indexLow + 1 in range. For the last bar
                // posFloat is 127, so indexLow is 126 and frac is 1, which yields sample 127. The
                // max(…, 1) divisor avoids dividing by zero when there is a single bar, which then
                // samples index 0.
                val indexLow = posFloat.toInt().coerceIn(0, CANONICAL_COUNT - 2)
                val frac = posFloat - indexLow

                val s0 = canonicalSamples[indexLow]
                val s1 = canonicalSamples[indexLow + 1]
                val value = s0 + (s1 - s0) * frac // linear interpolation

                fractions[i] = value
            }

            // 3) Draw bars based on the resampled fractions.
            for (i in 0 until barCount) {
                val norm = fractions[i]
                // Samples stay in [0, 1), so the height ranges from minHeightPx to maxHeight. At
                // density 2 with a tall view, a norm of 0.5 gives 4 + (56 - 4) · 0.5 = 30px.
                val barHeight = minHeightPx + (maxHeight - minHeightPx) * norm

                val left = i * step
                val right = left + barWidthPx
                val top = centerY - barHeight / 2f
                val bottom = centerY + barHeight / 2f

                rect.set(left, top, right, bottom)
                canvas.drawRoundRect(rect, cornerRadiusPx, cornerRadiusPx, paint)
            }
        } catch (e: Exception) {
            Log.e("WaveformView", "Draw failed", e)
            // Any exception during drawing falls back to flat bars of equal height.
            drawFallback(canvas, w, h, barCount, step)
        }
    }

    // region Helpers

    private fun drawFallback(canvas: Canvas, w: Float, h: Float, barCount: Int, step: Float) {
        val centerY = h / 2f
        try {
            val maxHeight = min(maxHeightPx, h)
            val baseHeight = minHeightPx
            // Halfway between min and max, e.g. 4px and 56px give 30px.
            val fallbackHeight = baseHeight + (maxHeight - baseHeight) * 0.5f

            for (i in 0 until barCount) {
                val left = i * step
                val right = left + barWidthPx
                val top = centerY - fallbackHeight / 2f
                val bottom = centerY + fallbackHeight / 2f
                rect.set(left, top, right, bottom)
                canvas.drawRoundRect(rect, cornerRadiusPx, cornerRadiusPx, paint)
            }
        } catch (e: Exception) {
            Log.e("WaveformView", "Fallback draw failed", e)
        }
    }

    private fun ensureCanonicalSamples() {
        // Rebuilds only when the seed changes or the samples were emptied by clearAudioSource. The
        // size check covers the initial canonicalSeed of 0 matching a seed of 0.
        if (canonicalSeed == seed && canonicalSamples.size == CANONICAL_COUNT) return

        // Build a fresh canonical waveform for the current seed.
        canonicalSamples = FloatArray(CANONICAL_COUNT)
        // A seeded Random repeats the same sequence, so the same path always yields the same
        // waveform.
        val r: Random = Random(seed.toLong())

        // One sharper random set → then simple smoothing so it isn't noisy but still “non-uniform”.
        for (i in 0 until CANONICAL_COUNT) {
            val base = r.nextFloat()
            // Raising to 1.5 skews values toward the low end, e.g. 0.5 becomes about 0.354.
            val value = base.toDouble().pow(1.5).toFloat()
            canonicalSamples[i] = value
        }

        // Simple 1D low-pass smoothing so neighbouring samples are related but different.
        for (i in 1 until CANONICAL_COUNT) {
            val prev = canonicalSamples[i - 1]
            val cur = canonicalSamples[i]
            // Each sample blends with the already-smoothed previous one, which makes this an
            // exponential moving average. With prev 0.2 and cur 0.8 it gives 0.7·0.8 + 0.3·0.2 =
            // 0.62.
            canonicalSamples[i] = SMOOTHING_ALPHA * cur + (1f - SMOOTHING_ALPHA) * prev
        }

        canonicalSeed = seed
    }

    // endregion

    companion object {
        private const val CANONICAL_COUNT = 128
        private const val SMOOTHING_ALPHA = 0.7f
    }
}
