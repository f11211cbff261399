// Stand-in for an internal of the Yandex mobile ads SDK (obfuscated name), which can't be had here: does nothing.
package yads;

public class n0_2 {
    public static void a(n0_2 target, u90 value, android.view.View view) { }
}
