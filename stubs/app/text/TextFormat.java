// Stand-in for a Guava internal (renamed by the obfuscator), which can't be had here: plain.
package app.text;

public final class TextFormat {
    public static String format(String template, Object... args) { return String.format(template, args); }
}
