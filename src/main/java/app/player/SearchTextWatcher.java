/*
 * Re-filters the fragment's song list whenever the search text changes. Only the after-change
 * callback does work, and it calls refreshList on each edit.
 */
package app.player;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final MusicPlayerFragment owner;

    public SearchTextWatcher(MusicPlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * By this point the field holds the new text, which refreshList reads from the input rather
     * than from `s`.
     */
    @Override
    public void afterTextChanged(Editable s) {
        owner.refreshList();
    }
}
