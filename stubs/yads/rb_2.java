// Stand-in for an internal of the Yandex mobile ads SDK (obfuscated name), which can't be had here: does nothing.
package yads;

public class rb_2 {
    public static void a(rb_2 target, android.view.View view) { }
}
