// Stand-in for an internal of Firebase (renamed by the obfuscator), which can't be had here: plain.
package app.reports;

public final class ReportJsonParser {
    public interface ObjectReader {
        Object readFromJson(android.util.JsonReader reader) throws java.io.IOException;
    }
}
