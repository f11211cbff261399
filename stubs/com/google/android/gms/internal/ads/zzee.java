// Stand-in for an internal of Google Play services (obfuscated name), which can't be had here: plain. Logging does nothing.
package com.google.android.gms.internal.ads;

public final class zzee {
    public static void zzc(String tag, String message) { }
}
