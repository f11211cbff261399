/*
 * A no-argument supplier whose kind picks the default it returns. Kind 0 returns a placeholder
 * instance, kinds 1 and 2 return null, and any other kind returns a new empty LinkedHashMap.
 */
package app.runtime;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Object local = androidx.compose.foundation.IndicationKt.getLocalIndication();
                return Placeholders.INSTANCE;
            }
            case 1: {
                P.O_2 local = O.l_2.a;
                return null;
            }
            case 2: {
                P.r1_2 local = a0.g_2.a;
                return null;
            }
            default:
                // Each call creates a separate map that keeps insertion order, so callers never
                // share one instance.
                return new LinkedHashMap<>();
        }
    }
}
