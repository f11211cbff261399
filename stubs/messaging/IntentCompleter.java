// Stand-in for an internal of Firebase Messaging (renamed), which can't be had here: does nothing.
package messaging;

public final class IntentCompleter {
    public static void complete(android.content.Intent intent) { }
}
