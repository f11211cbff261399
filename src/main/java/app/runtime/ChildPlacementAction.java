/*
 * A one-argument callback whose kind chooses between two jobs. Kind 0 passes a value from the
 * target and the extra object to a drawing call in a content draw scope. Any other kind treats
 * target as a child list and extra as holding a Boolean predicate, builds the entries to place
 * from them, and places each child in the placement scope.
 */
package app.runtime;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChildPlacementAction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ChildPlacementAction(int kind, Object target, Object extra) {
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
                k0.d_2.Z(contentDrawScope, ((i0.L_2.a_2) this.target).a, (i0.Z_2) this.extra, null, 60);
                return Unit.INSTANCE;
            }
            default: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                Function0<Boolean> predicate = ((M.s_2) this.extra).a;
                // A null result places nothing and still returns Unit.
                ArrayList list = M.k.d((List) this.target, predicate);
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Vc.o_2 entry = (Vc.o_2) list.get(i);
                        Placeable placeable = (Placeable) entry.b;
                        Function0 offsetProvider = (Function0) entry.c;
                        // An entry without an offset provider is placed at 0,0; otherwise the
                        // packed long holds x in its high 32 bits and y in its low 32 bits, so
                        // 0x0000000A_00000014 places the child at x=10, y=20.
                        long offset = offsetProvider != null ? ((V0.i_2) offsetProvider.invoke()).a : 0L;
                        placementScope.place(placeable, (int) (offset >> 32), (int) offset, 0f);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
