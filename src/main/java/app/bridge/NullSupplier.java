package app.bridge;

import app.provider.PendingResult;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Supplies no value: get always returns null.
 */
public final class NullSupplier implements PendingResult {
    @Override
    public final Object get() {
        com.google.firebase.messaging.a_2 staticRef = FirebaseMessaging.l;
        return null;
    }
}
