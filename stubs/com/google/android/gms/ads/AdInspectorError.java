// Stand-in for an AdMob (Google Mobile Ads) class, which can't be had here: plain.
package com.google.android.gms.ads;

public class AdInspectorError {
    /**
     * Null here; the SDK's AdInspectorError, an AdError, carries a message.
     */
    public String getMessage() { return null; }
}
