/*
 * Provides a focusable marker image for one end of a selection, moved by D-pad keys or by
 * dragging. Its listener must be a SongEditActivity_tiktik, because every move is cast to that
 * class. The moves read and write its startPos, endPos, maxPos, viewWidth and touch snapshot
 * fields, then call clampPosition, scrollToOffset, refreshDisplay and, while dragging,
 * updateSelectionLabel. Touch down saves a snapshot, each move applies the finger's offset to that
 * snapshot, and release scrolls to center the marker. Key presses move in steps that grow while a
 * key is held and reset on key up.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.viewss;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.SongEditActivity_tiktik;

public class MarkerView extends ImageView {
    public MarkerListener listener = null;
    /**
     * Counts onKeyDown calls since the last onKeyUp, which includes auto-repeats of a held key; it
     * drives the step size.
     */
    public int pressCount = 0;

    public MarkerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Focusability lets the marker receive D-pad key events, and a touch down also requests
        // focus for it.
        setFocusable(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }



    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The step grows with the number of repeated key presses.
        int step = (int) Math.sqrt((++pressCount / 2) + 1);
        MarkerListener markerListener = listener;
        // With no listener the press still raises pressCount, but the key goes to the default
        // ImageView handling.
        if (markerListener != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                SongEditActivity_tiktik songEditActivity_tiktik = (SongEditActivity_tiktik) markerListener;
                if (this == songEditActivity_tiktik.startMarker) {
                    int oldStart = songEditActivity_tiktik.startPos;
                    int newStart = songEditActivity_tiktik.clampPosition(oldStart - step);
                    songEditActivity_tiktik.startPos = newStart;
                    // End moves by oldStart - newStart, the distance start actually moved after
                    // clamping, so the selection length is kept unless end itself gets clamped.
                    songEditActivity_tiktik.endPos = songEditActivity_tiktik.clampPosition(songEditActivity_tiktik.endPos - (oldStart - newStart));
                    // Subtracting half of viewWidth scrolls so that the moved marker sits in the
                    // middle of the view.
                    songEditActivity_tiktik.scrollToOffset(songEditActivity_tiktik.startPos - (songEditActivity_tiktik.viewWidth / 2));
                    songEditActivity_tiktik.refreshDisplay();
                }
                if (this == songEditActivity_tiktik.endMarker) {
                    int end = songEditActivity_tiktik.endPos;
                    int start = songEditActivity_tiktik.startPos;
                    // When both ends coincide, moving end left carries start with it, and both
                    // take the same clamped value.
                    if (end == start) {
                        int newStart = songEditActivity_tiktik.clampPosition(start - step);
                        songEditActivity_tiktik.startPos = newStart;
                        songEditActivity_tiktik.endPos = newStart;
                    } else {
                        songEditActivity_tiktik.endPos = songEditActivity_tiktik.clampPosition(end - step);
                    }
                    songEditActivity_tiktik.scrollToOffset(songEditActivity_tiktik.endPos - (songEditActivity_tiktik.viewWidth / 2));
                    songEditActivity_tiktik.refreshDisplay();
                }
                // This refresh runs even when the view is neither marker, after any refresh done
                // above.
                songEditActivity_tiktik.refreshDisplay();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                SongEditActivity_tiktik songEditActivity_tiktik = (SongEditActivity_tiktik) markerListener;
                if (this == songEditActivity_tiktik.startMarker) {
                    int oldStart = songEditActivity_tiktik.startPos;
                    int newStart = oldStart + step;
                    songEditActivity_tiktik.startPos = newStart;
                    int maxPos = songEditActivity_tiktik.maxPos;
                    // Right moves cap at maxPos directly instead of calling clampPosition; for
                    // example, start 98, end 100, maxPos 100 and step 3 give start 100, then end
                    // 100 + 2 capped to 100.
                    if (newStart > maxPos) {
                        songEditActivity_tiktik.startPos = maxPos;
                    }
                    int newEnd = songEditActivity_tiktik.endPos + (songEditActivity_tiktik.startPos - oldStart);
                    songEditActivity_tiktik.endPos = newEnd;
                    if (newEnd > maxPos) {
                        songEditActivity_tiktik.endPos = maxPos;
                    }
                    songEditActivity_tiktik.scrollToOffset(songEditActivity_tiktik.startPos - (songEditActivity_tiktik.viewWidth / 2));
                    songEditActivity_tiktik.refreshDisplay();
                }
                if (this == songEditActivity_tiktik.endMarker) {
                    int newEnd = songEditActivity_tiktik.endPos + step;
                    songEditActivity_tiktik.endPos = newEnd;
                    int maxPos = songEditActivity_tiktik.maxPos;
                    if (newEnd > maxPos) {
                        songEditActivity_tiktik.endPos = maxPos;
                    }
                    songEditActivity_tiktik.scrollToOffset(songEditActivity_tiktik.endPos - (songEditActivity_tiktik.viewWidth / 2));
                    songEditActivity_tiktik.refreshDisplay();
                }
                songEditActivity_tiktik.refreshDisplay();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                // Center presses are consumed so they trigger no default action on the image.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the key restarts the step sequence at 1 for the next press.
        pressCount = 0;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Actions other than down, up and move do nothing but are still consumed.
        int action = motionEvent.getAction();
        // The nested checks handle move first, then up, and leave down for the final branch.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    MarkerListener markerListener = this.listener;
                    float rawX = motionEvent.getRawX();
                    SongEditActivity_tiktik songEditActivity_tiktik = (SongEditActivity_tiktik) markerListener;
                    // The offset is measured from the touch-down point and added to the positions
                    // saved then, not to the current ones; with a down at x 200 and start 50, a
                    // move to x 230 gives clampPosition(80).
                    float f = rawX - songEditActivity_tiktik.touchStartX;
                    if (this == songEditActivity_tiktik.startMarker) {
                        // Dragging the start marker shifts the whole selection by the same offset.
                        songEditActivity_tiktik.startPos = songEditActivity_tiktik.clampPosition((int) (songEditActivity_tiktik.touchInitialStartPos + f));
                        songEditActivity_tiktik.endPos = songEditActivity_tiktik.clampPosition((int) (songEditActivity_tiktik.touchInitialEndPos + f));
                    } else {
                        songEditActivity_tiktik.endPos = songEditActivity_tiktik.clampPosition((int) (songEditActivity_tiktik.touchInitialEndPos + f));
                        int end = songEditActivity_tiktik.endPos;
                        int start = songEditActivity_tiktik.startPos;
                        // The end marker cannot pass the start; for example, if start is 100 and
                        // the dragged end clamps to 90, end becomes 100.
                        if (end < start) {
                            songEditActivity_tiktik.endPos = start;
                        }
                    }
                    songEditActivity_tiktik.refreshDisplay();
                    songEditActivity_tiktik.updateSelectionLabel();
                }
            } else {
                SongEditActivity_tiktik songEditActivity_tiktik = (SongEditActivity_tiktik) this.listener;
                // Release clears the drag flag, then scrolls the released marker to the center
                // using the same half-width offset as the key moves.
                songEditActivity_tiktik.isDragging = false;
                if (this == songEditActivity_tiktik.startMarker) {
                    songEditActivity_tiktik.scrollToOffset(songEditActivity_tiktik.startPos - (songEditActivity_tiktik.viewWidth / 2));
                    songEditActivity_tiktik.refreshDisplay();
                } else {
                    songEditActivity_tiktik.scrollToOffset(songEditActivity_tiktik.endPos - (songEditActivity_tiktik.viewWidth / 2));
                    songEditActivity_tiktik.refreshDisplay();
                }
            }
        } else {
            // Taking focus here sends later D-pad presses to this marker.
            requestFocus();
            MarkerListener markerListener = this.listener;
            float rawX = motionEvent.getRawX();
            SongEditActivity_tiktik songEditActivity_tiktik = (SongEditActivity_tiktik) markerListener;
            songEditActivity_tiktik.isDragging = true;
            songEditActivity_tiktik.touchStartX = rawX;
            // Saving both ends lets each move event be computed from the same base, so offsets do
            // not build up across events.
            songEditActivity_tiktik.touchInitialStartPos = songEditActivity_tiktik.startPos;
            songEditActivity_tiktik.touchInitialEndPos = songEditActivity_tiktik.endPos;
        }
        // Every action returns true so that this view keeps receiving the rest of the gesture.
        return true;
    }

    public void setListener(MarkerListener markerListener) {
        this.listener = markerListener;
    }

    /**
     * The interface declares no methods; any implementation other than SongEditActivity_tiktik
     * makes key and touch handling throw ClassCastException.
     */
    public interface MarkerListener {
    }
}
