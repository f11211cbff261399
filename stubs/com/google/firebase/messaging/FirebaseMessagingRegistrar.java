// Stand-in for an internal of Firebase Cloud Messaging (obfuscated names; Firebase is not in the build), which can't be had here: does nothing.
package com.google.firebase.messaging;

public class FirebaseMessagingRegistrar {
    public static Object a(app.component.FactoryKey key, app.component.Container container) { return null; }
}
