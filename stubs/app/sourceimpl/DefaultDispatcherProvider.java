// Stand-in for a library internal (renamed by the obfuscator): the default dispatcher provider.
package app.sourceimpl;

import app.source.DispatcherProvider;

public class DefaultDispatcherProvider implements DispatcherProvider {
    public Object dependency;
}
