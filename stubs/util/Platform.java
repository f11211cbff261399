// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package util;

public final class Platform {
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;
}
