// Stand-in for kotlinx.coroutines' launch (obfuscated name): starts nothing.
package Fe;

public final class f_2 {
    /**
     * Returns null and never runs the block, unlike kotlinx.coroutines' launch, which starts the
     * coroutine and returns its Job.
     */
    public static Object c(Object scope, Object context, Object start, Object block, int mask) {
        return null;
    }
}
