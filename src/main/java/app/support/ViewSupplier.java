/*
 * An Action that returns one of three values depending on kind: the support activity's category
 * list view, the width of a held range as a Float, or the value of a list's first entry.
 */
package app.support;

import functions.Action;

import com.zipoapps.premiumhelper.R;
import com.zipoapps.premiumhelper.support.ContactSupportActivity;

import entries.ListEntry;

import java.util.List;

import ranges.RangeHolder;

public final class ViewSupplier implements Action {
    public final int kind;
    public final Object target;

    public ViewSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ContactSupportActivity) this.target).findViewById(R.id.category_recycler_view);
            case 1:
                RangeHolder rangeHolder = (RangeHolder) this.target;
                // The width is end minus start, computed before narrowing to float, so a range
                // from 2 to 7 gives 5.0.
                return Float.valueOf((float) (rangeHolder.range.getEnd() - rangeHolder.range.getStart()));
            default:
                // Index 0 is read without a size check, so an empty list throws
                // IndexOutOfBoundsException.
                return ((ListEntry) ((List) this.target).get(0)).getValue();
        }
    }
}
