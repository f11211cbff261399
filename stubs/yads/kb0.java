// Stand-in for an internal of the Yandex mobile ads SDK (obfuscated name), which can't be had here: does nothing.
package yads;

public class kb0 {
    public static void a(af_2 value, dw0 callback) { }
}
