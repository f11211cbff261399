// Stand-in for an obfuscated Guava internal (Ints.saturatedCast), not in the build: clamps a long to the int range.
package Z6;

public class b_2 {
    public static int R0(long value) {
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }
}
