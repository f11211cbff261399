// Stand-in for an internal of Firebase Cloud Messaging (obfuscated names; Firebase is not in the build), which can't be had here: does nothing.
package app.bridge;

public final class NotificationEvents {
    public static void record(android.content.Intent intent) { }
}
