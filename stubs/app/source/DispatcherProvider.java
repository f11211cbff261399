// Stand-in for a library internal (renamed by the obfuscator): a coroutine dispatcher provider.
package app.source;

public interface DispatcherProvider {}
