// Stand-in for another library's internal (renamed by the obfuscator into a made-up package), which can't be had here: plain.
package text;

public final class Strings {
    public static String concat(String text, StringBuilder builder) {
        return text + builder;
    }
}
