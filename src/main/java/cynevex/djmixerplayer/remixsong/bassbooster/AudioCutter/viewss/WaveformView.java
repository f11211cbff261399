/*
 * Draws a sound file's loudness as vertical bars, one column per pixel at the current zoom level,
 * colouring the selection, marking the playback pixel and labelling minutes and seconds along the
 * bottom. setSoundFile turns frame gains into heights from 0 to 1, and onDraw turns those into a
 * per-pixel cache that is rebuilt after a resize or a new file. The scroll state lives in the
 * SongEditActivity_tiktik set as the listener: the touch and fling handlers write its offsets and
 * velocity, and each draw calls refreshDisplay again while it plays, flings or eases, which keeps
 * frames coming.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.viewss;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import audio.SoundFile;

import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.SongEditActivity_tiktik;

/**
 * Draws the loudness of a SoundFile, one pixel per frame, scrolled by viewOffset, with the
 * selection and the playback position marked and a time label every few seconds. Like MarkerView,
 * it drives SongEditActivity_tiktik (the listener) directly: dragging scrolls, a fling keeps
 * scrolling, a tap plays from the tapped place or stops, and each draw lets the screen move on
 * while it plays or scrolls.
 */
public class WaveformView extends View {
    /**
     * Every use casts this to SongEditActivity_tiktik, so any other WaveformListener throws
     * ClassCastException.
     */
    public WaveformListener listener;
    /**
     * False until setSoundFile runs; until then onDraw draws no waveform and touches are not
     * consumed.
     */
    public boolean ready;
    public SoundFile soundFile;
    // Loudness of each frame, 0 to 1.
    public double[] frameHeights;
    // Half-heights in pixels for each pixel of the current zoom level; null until next drawn.
    public int[] heightsCache;
    /**
     * Scales the label spacing and the text offsets; it stays 1 unless set from outside.
     */
    public float density = 1.0f;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectedPaint = new Paint();
    public final Paint unselectedPaint = new Paint();
    public final Paint playbackPaint = new Paint();
    // Pixels per frame at each zoom level, and the waveform's length in pixels there.
    public double[] zoomFactors = {1.0};
    /**
     * levelLengths[i] is numFrames * zoomFactors[i], recomputed in setSoundFile; with the single
     * factor 1.0 this gives one pixel per frame.
     */
    public int[] levelLengths = {0};
    /**
     * Index into zoomFactors and levelLengths; every conversion below uses the factor at this
     * level.
     */
    public int zoomLevel;
    // Frames per second is scaleNum / scaleDen (sample rate over samples per frame).
    public int scaleNum = 1;
    public int scaleDen = 1;
    /**
     * Selection bounds in pixels at the current zoom: column x counts as selected when
     * selectionStart <= x < selectionEnd.
     */
    public int selectionStart;
    public int selectionEnd;
    /**
     * The waveform pixel shown at the view's left edge.
     */
    public int viewOffset;
    /**
     * The pixel drawn as a full-height line; -1 matches no column, so no line is drawn.
     */
    public int playbackPos = -1;
    public final GestureDetector gestureDetector;

    public WaveformView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setFocusable(false);
        selectedPaint.setColor(0xFF4FC3F7);
        unselectedPaint.setColor(0xFF5A5A6E);
        playbackPaint.setColor(0xFFFFFFFF);
        textPaint.setColor(0xFFB0B0C0);
        textPaint.setTextSize(12.0f);
        // Only onFling returns true here, so every other gesture falls through to the handling in
        // onTouchEvent.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                SongEditActivity_tiktik activity = (SongEditActivity_tiktik) listener;
                activity.isDragging = false;
                activity.targetOffset = activity.scrollOffset;
                // The sign is flipped so the velocity matches the offset change a drag in that
                // direction makes: a drag to the left raises scrollOffset in onTouchEvent.
                activity.scrollVelocity = (int) (-velocityX);
                activity.refreshDisplay();
                return true;
            }
        });
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the frame gains, smooths each with its neighbours and scales them between the
     * quietest and the loudest frame.
     */
    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        int numFrames = soundFile.getNumFrames();
        int[] gains = soundFile.getFrameGains();
        double[] smoothed = new double[numFrames];
        double min = Double.MAX_VALUE;
        double max = 0;
        for (int i = 0; i < numFrames; i++) {
            // A three-frame moving average in which the first and last frames average only two
            // values. Example: gains 3, 6, 9 give 4.5, 6 and 7.5.
            int from = Math.max(0, i - 1);
            int to = Math.min(numFrames - 1, i + 1);
            double sum = 0;
            for (int j = from; j <= to; j++) {
                sum += gains[j];
            }
            smoothed[i] = sum / (to - from + 1);
            min = Math.min(min, smoothed[i]);
            max = Math.max(max, smoothed[i]);
        }
        frameHeights = new double[numFrames];
        for (int i = 0; i < numFrames; i++) {
            // Min-max scaling: the smoothed values 4.5, 6, 7.5 become 0, 0.5, 1. When all frames
            // are equal, max is not above min and every height is 1.
            frameHeights[i] = max > min ? (smoothed[i] - min) / (max - min) : 1.0;
        }
        // Frames per second is the sample rate over the samples per frame: for example 44100 /
        // 1024 is about 43.07.
        scaleNum = soundFile.getSampleRate();
        scaleDen = soundFile.getSamplesPerFrame();
        levelLengths = new int[zoomFactors.length];
        for (int i = 0; i < zoomFactors.length; i++) {
            levelLengths[i] = (int) (numFrames * zoomFactors[i]);
        }
        // Clearing the cache makes the next onDraw rebuild it from the new heights.
        heightsCache = null;
        ready = true;
        invalidate();
    }

    public void setPlayback(int pos) {
        this.playbackPos = pos;
    }

    public int millisecsToPixels(int msecs) {
        // Milliseconds times frames per second times pixels per frame, divided by 1000 and
        // rounded. At 44100 / 1024 and zoom 1.0, 1000 ms gives 43 pixels.
        return (int) ((msecs * 1.0 * scaleNum * zoomFactors[zoomLevel]) / (1000.0 * scaleDen) + 0.5);
    }

    public int pixelsToMillisecs(int pixels) {
        // The inverse of millisecsToPixels, but it truncates after adding 0.5: 43 pixels gives 998
        // ms, so a round trip can lose a few milliseconds.
        return (int) ((pixels * (1000.0 * scaleDen)) / (scaleNum * zoomFactors[zoomLevel]) + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        return (pixels * (double) scaleDen) / (scaleNum * zoomFactors[zoomLevel]);
    }

    public int secondsToFrames(double seconds) {
        // Zoom plays no part here, because frames depend only on the sample rate and the frame
        // size.
        return (int) ((seconds * scaleNum) / scaleDen + 0.5);
    }

    public int secondsToPixels(double seconds) {
        return (int) (seconds * zoomFactors[zoomLevel] * scaleNum / scaleDen + 0.5);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cached heights are scaled to the view's height, so a resize forces a rebuild.
        heightsCache = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (ready) {
            int length = levelLengths[zoomLevel];
            int center = height / 2;
            // Built lazily for the whole level length rather than the visible width, so scrolling
            // only indexes it. Pixel x takes frame x / factor, clamped to the last frame, and
            // heights are scaled to center - 1 so the bars stay inside the view.
            if (heightsCache == null) {
                heightsCache = new int[length];
                double factor = zoomFactors[zoomLevel];
                for (int x = 0; x < length; x++) {
                    int frame = Math.min(frameHeights.length - 1, (int) (x / factor));
                    heightsCache[x] = (int) (frameHeights[frame] * (center - 1));
                }
            }
            // The loop stops at the view's width or at the waveform's end, whichever comes first.
            // Each bar spans center - h to center + h + 1, so even silence draws 3 pixels.
            for (int i = 0; i < width && viewOffset + i < length; i++) {
                int x = viewOffset + i;
                Paint paint = x >= selectionStart && x < selectionEnd ? selectedPaint : unselectedPaint;
                int h = Math.max(1, heightsCache[x]);
                canvas.drawLine(i, center - h, i, center + h + 1, paint);
                if (x == playbackPos) {
                    canvas.drawLine(i, 0, i, height, playbackPaint);
                }
            }
            // A label every 1, 5, 15 or 30 seconds, whichever first leaves 50dp between labels.
            int[] steps = {1, 5, 15, 30};
            // Used when even 30 seconds is less than 50dp wide.
            int step = 60;
            for (int s : steps) {
                if (secondsToPixels(s) >= 50 * density) {
                    step = s;
                    break;
                }
            }
            // The first label is the first multiple of step at or after the left edge: with step 5
            // and the left edge at 12.3 s it is 15 s.
            int firstSecond = (int) Math.ceil(pixelsToSeconds(viewOffset) / step) * step;
            for (int s = firstSecond; ; s += step) {
                int x = secondsToPixels(s) - viewOffset;
                // Stops at the right edge or past the end of the waveform.
                if (x >= width || secondsToPixels(s) > length) {
                    break;
                }
                // Minutes and zero-padded seconds, so 65 is drawn as 1:05.
                canvas.drawText(s / 60 + ":" + (s % 60 < 10 ? "0" : "") + s % 60, x + 2 * density, height - 2 * density, textPaint);
            }
        }
        if (listener != null) {
            SongEditActivity_tiktik activity = (SongEditActivity_tiktik) listener;
            // Every draw tells the activity the view's current width.
            activity.viewWidth = width;
            // Keeps the screen moving while playing, flinging or easing towards the target.
            if (ready && (activity.isPlaying || activity.scrollVelocity != 0
                    || (activity.targetOffset != activity.scrollOffset && !activity.isDragging))) {
                activity.refreshDisplay();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before a file is loaded, or with no listener, touches are left to other views.
        if (!ready || listener == null) {
            return false;
        }
        // A fling consumes the whole event, so its ACTION_UP skips the tap test below.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        SongEditActivity_tiktik activity = (SongEditActivity_tiktik) listener;
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.isDragging = true;
                activity.touchStartX = x;
                activity.touchStartOffset = activity.scrollOffset;
                activity.scrollVelocity = 0;
                activity.touchDownMs = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset moves against the finger from where the touch began: dragging 10
                // pixels left gives touchStartOffset + 10, bounded by clampPosition.
                activity.scrollOffset = activity.clampPosition((int) (activity.touchStartOffset + (activity.touchStartX - x)));
                activity.refreshDisplay();
                break;
            case MotionEvent.ACTION_UP:
                activity.isDragging = false;
                activity.targetOffset = activity.scrollOffset;
                // A short touch is a tap: play from there, or stop if playing.
                if (System.currentTimeMillis() - activity.touchDownMs < 300) {
                    // The tapped waveform pixel is the touch-down x plus the offset after any
                    // drag.
                    activity.startPlayback((int) (activity.touchStartX + activity.scrollOffset));
                }
                activity.refreshDisplay();
                break;
            default:
                break;
        }
        return true;
    }

    public interface WaveformListener {
    }
}
