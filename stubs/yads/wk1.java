// Stand-in for an internal of the Yandex mobile ads SDK (obfuscated name), which can't be had here: does nothing.
package yads;

public class wk1 {
    public static int a(ik1 item) { return 0; }

    public static int b(ik1 item) { return 0; }
}
