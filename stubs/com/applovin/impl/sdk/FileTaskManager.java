// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl.sdk;

public class FileTaskManager {
    public static void processFile(FileTaskManager target, java.io.File file, Callback callback, Task task) { }

    public interface Callback { }

    public static class Task { }
}
