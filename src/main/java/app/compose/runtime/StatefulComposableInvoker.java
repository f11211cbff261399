/*
 * Adapts a two-argument call from the Compose runtime into a call to the owner's render method.
 * That call passes along the captured argument and state, the runtime's Composer, and the captured
 * flags after an update.
 */
package app.compose.runtime;

import composition.ChangedFlags;

import core.UnitValue;

import content.ContentState;

import androidx.compose.runtime.Composer;

import functions.ViewEventSource;

public final class StatefulComposableInvoker implements ViewEventSource {

    public final ComposableOwner owner;
    public final Object arg;
    public final ContentState state;
    public final int flags;

    public StatefulComposableInvoker(
            ComposableOwner owner,
            Object arg,
            ContentState state,
            int flags
    ) {
        this.owner = owner;
        this.arg = arg;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        Composer composerImpl = (Composer) composer;

        ((Integer) value).intValue();

        // Sets the lowest bit of the captured flags before ChangedFlags.update adjusts them.
        int updatedFlags =
                ChangedFlags.update(flags | 1);

        owner.render(
                arg,
                state,
                composerImpl,
                updatedFlags
        );

        // Returns the shared unit instance because the call has no meaningful result.
        return UnitValue.INSTANCE;
    }
}
