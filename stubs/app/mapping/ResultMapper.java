// Stand-in for a library internal (renamed by the obfuscator), which can't be had here: a mapping function that maps one value to another.
package app.mapping;

public interface ResultMapper {
    Object apply(Object value);
}
