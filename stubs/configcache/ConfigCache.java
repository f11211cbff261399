// Stand-in for an internal of Firebase Remote Config (renamed), which can't be had here: does nothing.
package configcache;

public class ConfigCache {
    public com.google.android.gms.tasks.Task cachedTask;
    public ConfigStorage storage;
}
