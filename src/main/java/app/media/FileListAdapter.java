/*
 * Shows a list of file paths as rows, each with the file name, a duration read from the file, a
 * play toggle, a rename button and a row tap. The row tap goes to listener. The play toggle and
 * rename handlers are built on each bind with this adapter and the row position. They read or
 * change selectedPosition and paths, then call notifyDataSetChanged so every row rebinds. A
 * selectedPosition of -1 means no row is selected.
 */
package app.media;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.DurationFormatter;

import java.util.ArrayList;

public final class FileListAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Must be set before any row is tapped, because the row click calls it without a null check.
     */
    public SelectionListener listener;
    /**
     * Held by reference, not copied, so RenameClickListener's in-place replacements change the
     * caller's list too.
     */
    public final ArrayList<String> paths;
    /**
     * Position of the row whose play toggle last started playback, or -1 for none.
     */
    public int selectedPosition = -1;

    public FileListAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public int getItemCount() { return paths.size(); }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder viewHolder = (FileViewHolder) holder;
        String fullPath = paths.get(position);
        // Keeps the text after the last '/', so "/music/a.mp3" gives "a.mp3". A path with no slash
        // gives lastIndexOf -1, so the whole path is shown.
        String fileName = fullPath.substring(fullPath.lastIndexOf("/") + 1);
        viewHolder.titleText.setText(fileName);
        Log.d("DEVLOG", "onBindViewHolder: "+fileName);
        String duration;
        // The file is opened and its metadata read on the calling thread on every bind, each time
        // a row scrolls into view.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            try {
                retriever.setDataSource(paths.get(position));
                duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // A missing tag, or any exception such as an unreadable file or a non-numeric
                // value, shows a zero duration. The retriever is released either way.
                viewHolder.durationText.setText(DurationFormatter.formatDuration(duration != null ? Long.parseLong(duration) : 0L));
            } finally {
                retriever.release();
            }
        } catch (Exception e) { viewHolder.durationText.setText(DurationFormatter.formatDuration(0L)); }

        // Each listener captures the position this row was bound at, so it acts on that index
        // until the row is bound again.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
        viewHolder.moreButton.setOnClickListener(new RenameClickListener(this, fileName, fullPath, position));
        viewHolder.playPauseButton.setOnClickListener(new PlayToggleListener(this, position));
        // Only the selected row gets the first image. notifyDataSetChanged after a toggle rebinds
        // the others back to the second image.
        if (selectedPosition == position) {
            viewHolder.playPauseButton.setImageResource(2131231239);
        } else {
            viewHolder.playPauseButton.setImageResource(2131231240);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, as RecyclerView adds the item view itself.
        View v = LayoutInflater.from(activity).inflate(2131558699, parent, false);

        FileViewHolder fileViewHolder = new FileViewHolder(v);
        fileViewHolder.titleText = (TextView) v.findViewById(2131363511);

        fileViewHolder.durationText = (TextView) v.findViewById(2131363510);
        fileViewHolder.moreButton = (ImageView) v.findViewById(2131362617);

        fileViewHolder.playPauseButton = (ImageView) v.findViewById(2131362658);

        return fileViewHolder;
    }

    public interface SelectionListener { void onItemClick(); }

    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView durationText;
        public ImageView moreButton;
        public ImageView playPauseButton;
        public TextView titleText;
        public FileViewHolder(View view) { super(view); }
    }
}
