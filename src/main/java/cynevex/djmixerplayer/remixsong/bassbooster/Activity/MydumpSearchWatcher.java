/*
 * Rebuilds the Mydump file list on every keystroke. It clears filteredPaths, refills it with each
 * path in allPaths whose file name contains the search text regardless of case, then sets a new
 * FileListAdapter on the RecyclerView. It works directly on the activity's public fields, so
 * allPaths, filteredPaths and fileAdapter are shared state with MydumpActivity.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import app.media.FileListAdapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Objects;

public final class MydumpSearchWatcher implements TextWatcher {
    public final MydumpActivity activity;

    public MydumpSearchWatcher(MydumpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cleared first so that matches from the previous text do not remain in the list.
        activity.filteredPaths.clear();
        if (activity.searchEditText != null || (activity.searchEditText.getText().toString().length() > 0) || (!activity.searchEditText.getText().toString().equals(""))) {
            for (int j = 0; j < activity.allPaths.size(); j++) {
                // Keeps only the text after the last "/", so "/storage/Music/App/Beat One.mp3"
                // gives "Beat One.mp3" and folder names never match.
                String fileName = activity.allPaths.get(j).substring(activity.allPaths.get(j).lastIndexOf("/") + 1);
                // Case-insensitive substring test, so typing "one" matches "Beat One.mp3".
                if (fileName.toLowerCase().contains(activity.searchEditText.getText().toString().toLowerCase())) {
                    activity.filteredPaths.add(activity.allPaths.get(j));
                }
            }
        } else {
            activity.filteredPaths = activity.allPaths;
        }
        activity.recyclerView.setHasFixedSize(true);
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A new adapter is built on each change instead of updating the old one, so the click
        // listener below has to be set again every time.
        activity.fileAdapter = new FileListAdapter(activity, activity.filteredPaths);
        activity.recyclerView.setAdapter(activity.fileAdapter);
        activity.fileAdapter.notifyDataSetChanged();
        activity.fileAdapter.listener = new FileListAdapter.SelectionListener() {
            @Override
            public final void onItemClick() {
                // The comparison result is not used
                Objects.equals(activity.getIntent().getStringExtra("TAG"), "MusicMixerActivity");
            }
        };
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
