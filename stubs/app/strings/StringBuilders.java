// Stand-in for a Kotlin string helper (renamed by the obfuscator): prefix, number, suffix in a builder.
package app.strings;

public final class StringBuilders {
    public static StringBuilder of(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
