/*
 * Touch handler whose behavior is chosen by kind. Kind 0 treats owner as a MiniPlayerView: it
 * records where a gesture starts and turns a mostly downward swipe on the expanded sheet into a
 * collapse, unless the gesture began on the expanded progress bar. Any other kind casts owner to a
 * list and returns whatever the static helper answers for this event.
 */
package app.playback;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.div.core.view2.divs.DivActionBinder;

import java.util.ArrayList;

public final class BottomSheetTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object owner;

    public BottomSheetTouchListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                MiniPlayerView player = (MiniPlayerView) owner;
                // only while the sheet is expanded (state 3)
                if (player.sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    return false;
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are stored so that later MOVE deltas do not
                        // depend on where the touched view sits.
                        player.downX = event.getRawX();
                        player.downY = event.getRawY();
                        // a gesture that starts on the progress bar is a seek, not a swipe
                        boolean fromProgress = false;
                        if (player.expandedProgressBar != null) {
                            float x = event.getRawX();
                            float y = event.getRawY();
                            Rect rect = new Rect();
                            player.expandedProgressBar.getGlobalVisibleRect(rect);
                            fromProgress = rect.contains((int) x, (int) y);
                        }
                        // True marks the gesture as a seek, and every MOVE is then ignored here
                        // until the next DOWN resets the flag.
                        player.dragging = fromProgress;
                        // DOWN is never consumed, so the view below still receives the gesture.
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        if (!player.dragging) {
                            // Example with touchSlop 36: dy 60 and dx 40 collapses, because 60 >
                            // 36 and 60 > 48. With dx 55 the bound becomes 66, so nothing happens.
                            float dx = event.getRawX() - player.downX;
                            float dy = event.getRawY() - player.downY;
                            // a mostly vertical downward swipe collapses the sheet (state 4)
                            if (dy > player.touchSlop && Math.abs(dy) > Math.abs(dx) * 1.2f) {
                                player.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                // Consuming the move ends handling of this swipe here.
                                return true;
                            }
                        }
                        break;
                }
                // UP, CANCEL and moves that do not qualify all pass through unconsumed.
                return false;
            default:
                // Any kind other than 0 lands here, and owner must then be an ArrayList.
                return DivActionBinder.g((ArrayList) owner, view, event);
        }
    }
}
