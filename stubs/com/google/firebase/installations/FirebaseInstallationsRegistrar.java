// Stand-in for an internal of Firebase (renamed by the obfuscator), which can't be had here: plain.
package com.google.firebase.installations;

public class FirebaseInstallationsRegistrar {
    public static Object a(components.ComponentContainer container) { return null; }
}
