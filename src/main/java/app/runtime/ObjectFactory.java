/*
 * A supplier that returns a new StateHolder on every call.
 */
package app.runtime;

import kotlin.jvm.functions.Function0;

public final class ObjectFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new StateHolder();
    }
}
