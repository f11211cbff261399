// Stand-in for an internal of the Yandex mobile ads SDK (obfuscated name), which can't be had here: does nothing.
package yads;

public class i0_2 {
    public static mq0[] a() { return new mq0[0]; }
}
