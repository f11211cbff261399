/*
 * Only kind 0 acts, and only once the activity's search view exists, since its window token picks
 * the window whose keyboard is hidden. Every other kind falls straight through to returning false.
 */
package app.ui.actions;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.SearchActivity_guli;

/**
 * Kind 0: a touch on the search results hides the keyboard; the touch itself goes on to the list.
 */
public final class RecyclerTouchListener implements View.OnTouchListener {
    public final SearchActivity_guli activity;
    public final int kind;

    public RecyclerTouchListener(SearchActivity_guli activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (kind == 0 && activity.searchView != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(SearchActivity_guli.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.searchView.getWindowToken(), 0);
        }
        return false;
    }
}
