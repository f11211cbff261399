// Stand-in for RxJava's RxJavaPlugins under an obfuscated name (RxJava is not in the build): hands the error to the thread's handler.
package plugins;

public final class ErrorHooks {
    /**
     * Unlike RxJavaPlugins.onError, this skips any set error handler and the
     * UndeliverableException wrapping.
     */
    public static void onError(Throwable error) {
        Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
    }
}
