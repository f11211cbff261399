// Stand-in for an internal of the Yandex mobile ads SDK (obfuscated name), which can't be had here: does nothing.
package yads;

public class at1 {
    public static void a(at1 target, eo2 value) { }
}
