// Stand-in for an internal of the Yandex mobile ads SDK (obfuscated name), which can't be had here: does nothing.
package yads;

public class sx0 {
    public Object a(e73 value) { return null; }
}
