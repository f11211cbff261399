// Stand-in for a library internal (renamed by the obfuscator), which can't be had here: plain.
package recreation;

/**
 * Holds reflection handles and a main-looper Handler as static fields; nothing here sets the
 * handles, and LifecycleWatcher ignores its activity and every callback.
 */
public final class ActivityRestarter {
    public static Class<?> targetClass;
    public static java.lang.reflect.Method relaunchMethod;
    public static java.lang.reflect.Method primaryMethod;
    public static java.lang.reflect.Method secondaryMethod;
    public static java.lang.reflect.Field keyField;
    public static java.lang.reflect.Field receiverField;
    public static final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    public static final class LifecycleWatcher implements android.app.Application.ActivityLifecycleCallbacks {
        public LifecycleWatcher(android.app.Activity activity) { }

        @Override public void onActivityCreated(android.app.Activity activity, android.os.Bundle savedInstanceState) { }
        @Override public void onActivityStarted(android.app.Activity activity) { }
        @Override public void onActivityResumed(android.app.Activity activity) { }
        @Override public void onActivityPaused(android.app.Activity activity) { }
        @Override public void onActivityStopped(android.app.Activity activity) { }
        @Override public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle outState) { }
        @Override public void onActivityDestroyed(android.app.Activity activity) { }
    }
}
