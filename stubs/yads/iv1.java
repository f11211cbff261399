// Stand-in for an internal of the Yandex mobile ads SDK (obfuscated name), which can't be had here: no extractors.
package yads;

public final class iv1 {
    public static mq0[] a() {
        return new mq0[0];
    }
}
