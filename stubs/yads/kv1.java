// Stand-in for an internal of the Yandex mobile ads SDK (obfuscated name), which can't be had here: does nothing.
package yads;

public class kv1 {
    public static Object a(e73 source) { return null; }

    public static mq0[] d() { return new mq0[0]; }
}
