/*
 * Declares no methods; INSTANCE is a shared anonymous implementation of it.
 */
package kotlin.reflect.descriptors;

public interface ResolverCallbacks {
    // No-op default implementation.
    ResolverCallbacks INSTANCE = new ResolverCallbacks() {};
}
