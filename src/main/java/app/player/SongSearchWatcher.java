/*
 * Reruns SongsFragment.applyFilter after every change to the search text, so the list is re-sorted
 * and re-filtered on each keystroke. The two other TextWatcher hooks do nothing.
 */
package app.player;

import android.text.Editable;
import android.text.TextWatcher;

public final class SongSearchWatcher implements TextWatcher {
    public final SongsFragment songsFragment;

    public SongSearchWatcher(SongsFragment songsFragment) {
        this.songsFragment = songsFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.songsFragment.applyFilter();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
