// Stand-in for an internal of the Yandex mobile ads SDK (obfuscated name), which can't be had here: does nothing.
package yads;

public class jm {
    public static void d(jm target) { }
    public static void a(jm target, l4_2 value) { }
    public static void c(jm target) { }
}
