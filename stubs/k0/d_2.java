// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: draw scope helpers; draw nothing.
package k0;

public final class d_2 {
    public static void Z(b_2 scope, i0.N_2 path, i0.Z_2 brush, g_2 style, int mask) {}

    public static void P(b_2 scope, i0.Z_2 brush, long srcOffset, long srcSize, long dstSize, g_2 style, int mask) {}

    public static void w0(b_2 scope, i0.Z_2 brush, long topLeft, long size, float alpha, B6.f_2 style, int mask) {}
}
