/*
 * Holds fixed folder paths for saved ringtones, each built once when the class loads. One is a
 * bare subfolder, one is relative to Ringtones, one sits under the public Downloads folder, and
 * one is a separate mixer folder.
 */
package app.playback;

import app.parsing.PathUtils;
import app.parsing.FileNameUtils;

import android.os.Environment;

import java.io.File;

public final class RingtonePaths {
    /**
     * Begins with a separator, for example "/DJ MIXER/NameRingtone" on Android.
     */
    public static final String nameRingtoneSubpath = File.separator + "DJ MIXER" + File.separator + "NameRingtone";
    public static final String ringtoneRelativePath = PathUtils.concat("Ringtones", nameRingtoneSubpath);
    /**
     * Appends the separator-led subpath directly to the Downloads directory, giving a path like
     * ".../Download/DJ MIXER/NameRingtone".
     */
    public static final String downloadRingtonePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    + nameRingtoneSubpath;
    public static final String mixerDirectory =
            FileNameUtils.appendAndBuild(new StringBuilder("Ringtones"), File.separator, "DJ Music Mixer");
}
