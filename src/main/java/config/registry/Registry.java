/*
 * Exposes one shared default Dispatcher, read from DispatcherHolder.Companion, and a two-argument
 * predicate for comparing TypeNode values.
 */
package config.registry;

import typesystem.TypeNode;

public interface Registry {
    Dispatcher defaultDispatcher = createDefaultDispatcher();

    static Dispatcher createDefaultDispatcher() {
        return DispatcherHolder.Companion.defaultDispatcher;
    }

    interface TypeNodeMatcher {
        boolean matches(TypeNode first, TypeNode second);
    }
}
