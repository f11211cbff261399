// Stand-in for a renamed library holder of a float range (obfuscated package), which can't be had here.
package ranges;

public final class RangeHolder {
    public final Range range;

    public RangeHolder(Range range) {
        this.range = range;
    }

    public interface Range {
        float getStart();

        float getEnd();
    }
}
