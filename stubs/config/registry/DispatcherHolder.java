// Stand-in for a kotlin-reflect type checker internal (renamed by the obfuscator): holder of the default dispatcher.
package config.registry;

public final class DispatcherHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final Dispatcher defaultDispatcher = new Dispatcher();
    }
}
