// Stand-in for an internal of the Yandex mobile ads SDK (obfuscated name), which can't be had here: does nothing.
package yads;

public final class wg_2 {
    public static void a(vg_2 target) { }
}
