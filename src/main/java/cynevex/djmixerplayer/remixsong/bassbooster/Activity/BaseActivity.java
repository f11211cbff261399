/*
 * Static helpers that any activity can call for a Song: sharing its audio with another app,
 * returning it to the calling screen as an activity result, and telling whether the calling screen
 * is one that picks songs.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.SearchActivity_guli;

import model.Song;
import util.DurationFormatter;

/**
 * Base of the app's plain screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Shares the song's audio with another app through the system chooser.
     */
    public static void sendSong(Activity activity, Song song) {
        // The song is shared by its MediaStore content URI built from song.id, and the read grant
        // lets the receiving app open that URI.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("audio/*")
                .putExtra(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title leaves the chooser with its default title.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Hands the song back to the screen that opened this one, as the track picker reads it: its
     * path, title and album art, then closes this screen.
     */
    public static void returnSong(Activity activity, Song song) {
        Intent intent = new Intent();
        intent.putExtra("selected_music_path", song.data);
        intent.putExtra("selected_music_name", song.title);
        // The album art URI is passed as a string, built from the album id the same way the
        // artwork loader builds it.
        intent.putExtra("selected_music_album", DurationFormatter.albumArtUri(song.albumId).toString());
        // The result is set before finish so the caller receives it.
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Whether the track picker opened this screen for a result, so a tapped song goes back to it;
     * the library search opens details for a result only while it picks for the track picker.
     */
    public static boolean isPicking(Activity activity) {
        // getCallingActivity is null unless this screen was started for a result, so a plain
        // launch never counts as picking.
        ComponentName caller = activity.getCallingActivity();
        // Only callers whose class names match BrowseActivity or SearchActivity_guli count as
        // picking.
        return caller != null && (caller.getClassName().equals(BrowseActivity.class.getName())
                || caller.getClassName().equals(SearchActivity_guli.class.getName()));
    }
}
