// Stand-in for an internal of Firebase (renamed by the obfuscator), which can't be had here: plain.
package json;

public final class JsonDecoders {
    public interface ObjectReader {
        Object read(android.util.JsonReader reader) throws java.io.IOException;
    }
}
