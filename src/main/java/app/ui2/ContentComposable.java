/*
 * Compose lambda that renders ContentKt.Content for the stored owner, passing an updated change
 * mask built from the stored flags.
 */
package app.ui2;

import composition.ChangedFlags;

import core.UnitValue;

import androidx.compose.runtime.Composer;

import functions.ViewEventSource;

public final class ContentComposable implements ViewEventSource {
    public final ContentModel owner;
    public final int flags;

    public ContentComposable(ContentModel owner, int flags) {
        this.owner = owner;
        this.flags = flags;
    }

    @Override // functions.ViewEventSource
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the flags before ChangedFlags.update. The second argument is unboxed,
        // but its value is not used.
        int changed = ChangedFlags.update(this.flags | 1);
        ContentKt.Content(this.owner, composer, changed);
        return UnitValue.INSTANCE;
    }
}
