// Stand-in for a Jetpack Compose internal (renamed by the obfuscator), which can't be had here: makes a value.
package app.runtime;

public interface ValueFactory {
    Object create();
}
