// Stand-in for a library internal (renamed by the obfuscator), which can't be had here: plain.
package results;

public interface ResultMapper {
    Object apply(Object value);
}
