// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: throws an IllegalArgumentException with the message.
package F;

public final class a_2 {
    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
