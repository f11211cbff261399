// Stand-in for a library internal (renamed by the obfuscator), which can't be had here: plain.
package output;

public interface Sink {
    void accept(Object value);
}
