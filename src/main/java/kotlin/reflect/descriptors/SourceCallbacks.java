/*
 * Declares no methods; INSTANCE is a shared anonymous implementation of it.
 */
package kotlin.reflect.descriptors;

public interface SourceCallbacks {
    // No-op default implementation.
    SourceCallbacks INSTANCE = new SourceCallbacks() {};
}
