package app.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LayoutUpdater implements Function0 {

    public final ShapeNode owner;
    public final z0.C_2 drawScope;

    public LayoutUpdater(ShapeNode owner, z0.C_2 drawScope) {
        this.owner = owner;
        this.drawScope = drawScope;
    }

    @Override
    public final Object invoke() {
        ShapeNode owner = this.owner;
        i0.V_2 shape = owner.shape;
        z0.C_2 drawScope = this.drawScope;
        // Overwrites owner.outline on every call with a fresh outline from the shape for
        // drawScope.
        owner.outline = shape.a(drawScope.b.u(), drawScope.getLayoutDirection(), drawScope);
        return Unit.INSTANCE;
    }
}
