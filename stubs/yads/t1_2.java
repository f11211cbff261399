// Stand-in for an internal of the Yandex mobile ads SDK (obfuscated name), which can't be had here: does nothing.
package yads;

public class t1_2 {
    public static void a(t1_2 target, android.view.View view) { }
    public static void b(t1_2 target, android.view.View view) { }
}
