// Stand-in for a library's internal (obfuscated) mapping function, which can't be had here: maps one value to another.
package app.functions;

public interface ResultMapper {
    Object apply(Object value);
}
