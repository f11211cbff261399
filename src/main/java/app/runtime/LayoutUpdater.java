package app.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LayoutUpdater implements Function0 {

    public final MixerGlobals owner;
    public final z0.C_2 drawScope;

    public LayoutUpdater(MixerGlobals owner, z0.C_2 drawScope) {
        this.owner = owner;
        this.drawScope = drawScope;
    }

    @Override
    public final Object invoke() {
        MixerGlobals owner = this.owner;
        i0.V_2 shape = owner.measurePolicy;
        z0.C_2 drawScope = this.drawScope;
        // Overwrites owner.layoutResult on every call with a fresh result from measurePolicy for
        // drawScope.
        owner.layoutResult = shape.a(drawScope.b.u(), drawScope.getLayoutDirection(), drawScope);
        return Unit.INSTANCE;
    }
}
