/*
 * Comparator adapter: it calls the wrapped two-argument function and truncates its result, which
 * must be a Number, to the int ordering.
 */
package app.playback;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final ComparisonFunction comparison;

    public FunctionComparator(ComparisonFunction comparison) {
        this.comparison = comparison;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return ((Number) comparison.invoke(o1, o2)).intValue();
    }
}
