/*
 * Supplies a new list on each invoke, holding every ClassType from the state's lazily computed
 * type list resolved against the given ResolveContext, in the same order.
 */
package config.registry;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import functions.Action;
import types.ClassType;

public final class ResolvedListProvider implements Action {
    public final ResolverState state;
    public final ResolveContext resolver;

    public ResolvedListProvider(ResolverState state, ResolveContext resolver) {
        this.state = state;
        this.resolver = resolver;
    }

    @Override
    public final Object invoke() {
        List resolved = state.lazyTypes.getValue();
        // A null lazy value counts as no types, so the result is an empty list.
        Iterable source = resolved == null ? CollectionsKt.emptyList() : resolved;
        // collectionSizeOrDefault presizes the list to the source size, or to 10 when the source
        // is not a Collection.
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));

        for (ClassType item : (Iterable<ClassType>) source) {
            result.add(item.resolveWith(resolver));
        }

        return result;
    }
}
