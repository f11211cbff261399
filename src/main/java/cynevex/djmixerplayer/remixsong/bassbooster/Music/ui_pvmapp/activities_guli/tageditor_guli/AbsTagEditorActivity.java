/*
 * Gives tag editor subclasses a shared flow over MediaStore rows rather than the files themselves.
 * onCreate stores the application context for AudioFile, inflates the subclass layout, reads the
 * song id and asks the subclass for the file paths. It then hides save and calls onInitViews and
 * onTagsLoaded in that order. readTag reads the first path's row as a Tag, while writeTags turns a
 * field map into one set of values, updates every path's row and notifies observers of the audio
 * table. The cover actions only change the shown image and report the Uri to the subclass.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.tageditor_guli;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import java.util.List;
import java.util.Map;

import cynevex.djmixerplayer.remixsong.bassbooster.R;
import songs.SongLoader;
import tag.TagField;
import util.DurationFormatter;

/**
 * Base of the tag editors: the song given by the "extra_id" extra, its fields read from and written
 * to its MediaStore row (the host's media database), a cover image and a save button that shows
 * once a field changes.
 */
public abstract class AbsTagEditorActivity extends AppCompatActivity {
    public static final String EXTRA_ID = "extra_id";
    /** Request code of a cover picked from storage. */
    public static final int REQUEST_PICK_IMAGE = 1000;
    /**
     * Set by every onCreate and read by AudioFile.getTag, so getTag works only once some editor
     * has been created. It holds the application context, not the activity.
     */
    private static Context appContext;

    public long songId;
    /** The files being edited, from getSongs(). */
    public List<String> songPaths;
    public boolean showTabs;
    public ImageView image;
    public ObservableScrollView observableScrollView;
    public View save;
    /** Moves the cover at half the scroll speed. */
    public final ScrollCallbacks scrollViewCallbacks = scrollY -> image.setTranslationY(scrollY / 2f);

    public abstract void saveTags();

    public abstract void onImageSelected(Uri resultUri);

    public abstract void onImageRemoved();

    public abstract int getLayoutId();

    public abstract void onInitViews();

    public abstract void onTagsLoaded();

    public abstract void onTagsSaveStarted();

    /** The paths of the files to edit. */
    public abstract java.util.ArrayList getSongs();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(getLayoutId());
        image = findViewById(R.id.image);
        observableScrollView = findViewById(R.id.observableScrollView);
        save = findViewById(R.id.save);
        songId = getIntent().getLongExtra(EXTRA_ID, -1);
        // getSongs runs after songId is read, so a subclass may use it; the list is read once and
        // kept for both reads and writes.
        songPaths = getSongs();
        observableScrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> scrollViewCallbacks.onScrollChanged(y));
        // Save starts hidden and shows only after afterTextChanged.
        save.setVisibility(View.GONE);
        save.setOnClickListener(v -> saveTags());
        // Views are set up before onTagsLoaded so the subclass can fill them with the loaded tags.
        onInitViews();
        onTagsLoaded();
    }

    /** A changed field shows the save button. */
    public void afterTextChanged(Editable s) {
        save.setVisibility(View.VISIBLE);
    }

    public void setPaletteColor(int color) {
        image.setBackgroundColor(color);
    }

    public String getAlbumTitle() {
        return readTag(TagField.ALBUM);
    }

    public String getGenreName() {
        return readTag(TagField.GENRE);
    }

    public String getSongYear() {
        return readTag(TagField.YEAR);
    }

    protected String readTag(TagField field) {
        try {
            // Only the first path is read, even when several files are edited. An empty list or
            // any other exception gives null, and a missing row yields null too.
            return getAudioFile(songPaths.get(0)).getTag().getValue(field);
        } catch (Exception e) {
            return null;
        }
    }

    /** The song file at path, as MediaStore knows it. */
    public static AudioFile getAudioFile(String path) {
        return new AudioFile(path);
    }

    /**
     * Writes the fields to the rows of the edited files. Lyrics have no MediaStore column and are
     * not kept; the cover is not written either, since MediaStore holds no cover per song.
     */
    public void writeTags(Map<TagField, String> values, Uri cover) {
        // The subclass hears that the save is starting before any row is written.
        onTagsSaveStarted();
        // One set of values is built and applied alike to every edited file.
        ContentValues row = new ContentValues();
        for (Map.Entry<TagField, String> entry : values.entrySet()) {
            String column = column(entry.getKey());
            // A null value becomes an empty string and others lose surrounding spaces, so an empty
            // field clears a text column.
            String value = entry.getValue() == null ? "" : entry.getValue().trim();
            // Fields that column() does not map are dropped from the update.
            if (column == null) {
                continue;
            }
            // Example: " 2004 " is stored as the number 2004, while "" or "abc" puts nothing, so
            // the old year stays.
            if (entry.getKey() == TagField.YEAR || entry.getKey() == TagField.TRACK) {
                // An empty or unreadable number leaves the stored one.
                try {
                    row.put(column, Integer.parseInt(value));
                } catch (NumberFormatException e) {
                    // kept as it was
                }
            } else {
                row.put(column, value);
            }
        }
        for (String path : songPaths) {
            // Each file's row is found by its path in the _data column; a path with no row updates
            // nothing.
            getContentResolver().update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row, "_data=?", new String[]{path});
        }
        // Tells observers of the audio table that rows changed, so views reading it can reload.
        getContentResolver().notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null);
        // Hidden again, so the button reappears only on the next edit.
        save.setVisibility(View.GONE);
    }

    private static String column(TagField field) {
        // Shared by writeTags and Tag.getValue, so reading and writing always use the same column
        // for a field.
        switch (field) {
            case TITLE:
                return MediaStore.Audio.AudioColumns.TITLE;
            case ALBUM:
                return MediaStore.Audio.AudioColumns.ALBUM;
            case ARTIST:
                return MediaStore.Audio.AudioColumns.ARTIST;
            case GENRE:
                return "genre";
            case YEAR:
                return MediaStore.Audio.AudioColumns.YEAR;
            case TRACK:
                return MediaStore.Audio.AudioColumns.TRACK;
            default:
                // Any other field has no column: writes skip it and reads return null.
                return null;
        }
    }

    /** Takes the cover MediaStore has for the song's album. */
    public void downloadCover() {
        // The cover Uri comes from the album id of the song that songId names, not from the edited
        // paths.
        Uri art = DurationFormatter.albumArtUri(SongLoader.getSong(this, songId).albumId);
        image.setImageURI(art);
        onImageSelected(art);
    }

    public void removeCover() {
        image.setImageDrawable(null);
        onImageRemoved();
    }

    /** Opens an image search for the song's album and artist in the browser. */
    public void searchCoverOnWeb() {
        // Album and artist come from the first path's row and are joined by a space, then encoded
        // into the query string.
        String query = getAlbumTitle() + " " + readTag(TagField.ARTIST);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?tbm=isch&q=" + Uri.encode(query))));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for REQUEST_PICK_IMAGE that carries a Uri changes the cover;
        // cancels and other requests are ignored.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            image.setImageURI(data.getData());
            onImageSelected(data.getData());
        }
    }

    public interface ScrollCallbacks {
        void onScrollChanged(int scrollY);
    }

    /** A song file's MediaStore row. */
    public static final class AudioFile {
        public final String path;

        public AudioFile(String path) {
            this.path = path;
        }

        public Tag getTag() {
            ContentValues row = new ContentValues();
            // A null projection asks for every column; the try closes the cursor, and a null
            // cursor is skipped.
            try (Cursor cursor = appContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null, "_data=?", new String[]{path}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // Only the first matching row is copied; with no match the row stays empty and
                    // every field reads as null.
                    DatabaseUtils.cursorRowToContentValues(cursor, row);
                }
            }
            return new Tag(row);
        }
    }

    /** The tag fields read off a row; a number MediaStore stores as 0 is unset. */
    public static final class Tag {
        public final ContentValues row;

        public Tag(ContentValues row) {
            this.row = row;
        }

        public String getValue(TagField field) {
            String column = column(field);
            String value = column == null ? null : row.getAsString(column);
            // Example: a year column of "0" reads as null, but a title of "0" is returned as "0".
            return "0".equals(value) && (field == TagField.YEAR || field == TagField.TRACK) ? null : value;
        }
    }
}
