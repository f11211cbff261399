/*
 * Appends onto the caller's builder, so any text already in it starts the result and the builder
 * keeps the new parts.
 */
package app.parsing;

public final class FileNameUtils {
    /**
     * Appends both parts to the builder and returns its whole text.
     */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
