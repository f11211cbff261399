// Stand-in for another library's internal (renamed by the obfuscator into a made-up package), which can't be had here: plain.
package app.base;

public interface ValueMapper {
    Object apply(Object value);
}
