// Stand-in for an internal of the Yandex mobile ads SDK (obfuscated name), which can't be had here: does nothing.
package yads;

public class tk2 {
    public static void c(tk2 target) { }
    public static void a(tk2 target) { }
}
