// Stand-in for an internal of Firebase Cloud Messaging (obfuscated names; Firebase is not in the build), which can't be had here: does nothing.
package com.google.firebase.remoteconfig.internal;

public class c_2 {
    public static class a_2 { }
}
