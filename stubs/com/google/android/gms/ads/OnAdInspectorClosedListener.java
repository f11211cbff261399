// Stand-in for an AdMob (Google Mobile Ads) class, which can't be had here: plain.
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
