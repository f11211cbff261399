// Stand-in for an internal of Firebase Cloud Messaging (obfuscated names; Firebase is not in the build), which can't be had here: does nothing.
package com.google.android.gms.cloudmessaging;

public class Rpc {
    /**
     * Always a finished task holding null; the real one asks Play services.
     */
    public com.google.android.gms.tasks.Task getProxiedNotificationData() { return com.google.android.gms.tasks.Tasks.forResult(null); }
}
