/*
 * A one-argument callback with two uses picked by kind. Kind 0 passes the target and extra object
 * to a drawing call in a content draw scope. Any other kind updates a shared cache entry for one
 * request from the given result: a result passing its check is stored under the request, and a
 * failing one removes that request's entry.
 */
package app.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSyncAction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public StateSyncAction(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                k0.b_2 contentDrawScope = (k0.b_2) obj;
                contentDrawScope.d1();
                k0.d_2.Z(contentDrawScope, (i0.N_2) this.target, (i0.Z_2) this.extra, null, 60);
                return Unit.INSTANCE;
            }
            default: {
                K9.j_2 cache = (K9.j_2) this.target;
                M0.M_2 request = (M0.M_2) this.extra;
                M0.N_2 result = (M0.N_2) obj;
                // The update holds the lock object kept in the cache, so puts and removals from
                // different threads that use the same lock cannot interleave.
                synchronized ((C3.b_2) cache.a) {
                    if (result.d()) {
                        ((w.z_2) cache.b).put(request, result);
                    } else {
                        ((w.z_2) cache.b).remove(request);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
