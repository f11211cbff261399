/*
 * Joins two strings by plain concatenation; a null part becomes the text "null".
 */
package app.parsing;

public final class PathUtils {
    public static String concat(String first, String second) {
        return first + second;
    }
}
