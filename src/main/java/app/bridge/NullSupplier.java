/*
 * Supplies a PendingResult whose get always returns null.
 */
package app.bridge;

import app.provider.PendingResult;

public final class NullSupplier implements PendingResult {
    @Override
    public final Object get() {
        return null;
    }
}
