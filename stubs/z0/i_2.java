// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: reads a composition local's current value at a node; none is provided here.
package z0;

public final class i_2 {
    /**
     * Always null in this stub; in Compose, reading a composition local gives the nearest provided
     * value, or the local's default when none is provided.
     */
    public static Object a(Object node, P.E_2 local) {
        return null;
    }
}
