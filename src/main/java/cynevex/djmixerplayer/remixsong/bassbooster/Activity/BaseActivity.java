package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import model.Song;

/**
 * Base of the app's plain screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Shares the song's audio with another app through the system chooser.
     */
    public static void sendSong(Activity activity, Song song) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("audio/*")
                .putExtra(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
