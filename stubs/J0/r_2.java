// Stand-in for an obfuscated Compose/coroutines internal (J0.r_2), which can't be had here.
package J0;

public final class r_2 {
    public Object a, b, c, d, e, f, g, h, i;
}
