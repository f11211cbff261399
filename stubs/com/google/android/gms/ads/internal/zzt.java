// Stand-in for an AdMob (Google Mobile Ads) internal (obfuscated name), which can't be had here: gives the clock.
package com.google.android.gms.ads.internal;

public class zzt {
    public static zzt zzk() { return new zzt(); }

    public long currentTimeMillis() { return System.currentTimeMillis(); }
}
