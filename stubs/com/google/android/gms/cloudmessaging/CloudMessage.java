// Stand-in for an internal of Firebase Cloud Messaging (obfuscated names; Firebase is not in the build), which can't be had here: does nothing.
package com.google.android.gms.cloudmessaging;

public class CloudMessage {
    /**
     * Null here; the real CloudMessage returns the intent it wraps.
     */
    public android.content.Intent getIntent() { return null; }
}
