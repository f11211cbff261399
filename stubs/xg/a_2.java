// Stand-in for a logging facade (obfuscated, Timber-like) inside the PremiumHelper library, which can't be had here.
package xg;

import android.util.Log;

public final class a_2 {
    public static final Tree a = new Tree();

    public static final class Tree {
        public void a(String format, Object... args) {
            Log.d("PremiumHelper", String.format(format, args));
        }
    }
}
