// Stand-in for a renamed library value class (obfuscated package): two ints packed into one long.
package geometry;

public final class PackedPair {
    public final long packed;

    public PackedPair(long packed) {
        this.packed = packed;
    }
}
