// Stand-in for an internal of Firebase Remote Config (renamed), which can't be had here: does nothing.
package configcache;

public class ConfigStorage {
    public android.content.Context context;
    public String fileName;
}
