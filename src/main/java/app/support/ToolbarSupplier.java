/*
 * A no-argument Action that returns one of five values chosen by kind. Each value is computed from
 * the stored target on every invoke, not cached.
 */
package app.support;

import functions.Action;

import com.google.android.material.appbar.MaterialToolbar;
import com.zipoapps.premiumhelper.R;
import com.zipoapps.premiumhelper.support.ContactSupportActivity;
import com.zipoapps.premiumhelper.ui.settings.PHSettingsActivity;

import geometry.IntPair;
import geometry.PackedPair;

import kotlin.Unit;

public final class ToolbarSupplier implements Action {
    public final int kind;
    public final Object target;

    public ToolbarSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Looks the toolbar up on every call; findViewById returns null if the layout has
                // none.
                return (MaterialToolbar) ((ContactSupportActivity) this.target).findViewById(R.id.toolbar);
            case 1:
                PHSettingsActivity pHSettingsActivity = (PHSettingsActivity) this.target;
                // Only touches the activity and returns Unit, so callers get no value back.
                pHSettingsActivity.getClass();
                return Unit.INSTANCE;
            case 2:
                // With first 1 and second -1 the result is 0x00000001FFFFFFFF. Masking the second
                // value keeps a negative number from filling the high half with ones.
                IntPair intPair = (IntPair) this.target;
                // Packs both ints into a single long, first in the high half.
                return new PackedPair(((long) intPair.first << 32) | (intPair.second & 4294967295L));
            case 3:
                // Scales the wrapped Action's number by 1000, so 3 becomes 3000; longValue
                // truncates a fractional result before the multiplication.
                return ((Number) ((Action) this.target).invoke()).longValue() * 1000L;
            default:
                // Returns a new call to the target's iterator method on each invoke.
                return ((Iterable) this.target).iterator();
        }
    }
}
