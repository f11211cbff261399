// Stand-in for an internal of the Yandex mobile ads SDK (obfuscated name), which can't be had here: does nothing.
package yads;

public class wn0 {
    public static void a(java.util.List list, me2 value) { }
    public static void a(q20 target, me2 value) { }
}
