// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: holds a composition local.
package a0;

public final class g_2 {
    public static final P.r1_2 a = new P.r1_2();
}
