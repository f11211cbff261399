// Stand-in for an internal of Firebase (renamed by the obfuscator), which can't be had here: plain.
package platform;

public final class VersionComponent {
    public interface Extractor {
        String extract(android.content.Context context);
    }
}
