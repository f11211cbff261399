// Stand-in for a renamed library pair of ints (obfuscated package), which can't be had here.
package geometry;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
