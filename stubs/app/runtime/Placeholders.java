// Stand-in for a Jetpack Compose internal (renamed by the obfuscator), which can't be had here: a default object.
package app.runtime;

public final class Placeholders {
    public static final Placeholders INSTANCE = new Placeholders();
}
