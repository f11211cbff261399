/*
 * Window insets listener that pads the mini player's sheet content by the system bar insets on the
 * left, right and bottom. It returns the insets unchanged.
 */
package app.insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.playback.MiniPlayerView;

/**
 * Kind 1: keeps the mini player's sheet content clear of the system bars by adding their insets to
 * the padding the content had in its layout.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final MiniPlayerView miniPlayer;
    public final int kind;

    public InsetsListener(MiniPlayerView miniPlayer, int kind) {
        this.miniPlayer = miniPlayer;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The padding is always computed from the stored layout values, never from the current
        // padding. Repeated inset passes therefore do not stack: left 16 plus bar 24 gives 40 each
        // time, not 64.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The top edge keeps its layout padding, with no bar inset added.
        miniPlayer.sheetContent.setPadding(
                miniPlayer.paddingLeft + bars.left,
                miniPlayer.paddingTop,
                miniPlayer.paddingRight + bars.right,
                miniPlayer.paddingBottom + bars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
