// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a lazy list's semantics node.
package I;

import kotlin.jvm.functions.Function0;

public class K_2 {
    public Function0<?> p;
    public Q q;

    public Object g1() {
        return null;
    }

    public static class Q {
        public Object b() {
            return null;
        }
    }
}
