// Stand-in for an internal of the Yandex mobile ads SDK (obfuscated name), which can't be had here: does nothing.
package yads;

public class mx {
    public static xq a(android.os.Bundle bundle) {
        return new xq();
    }
}
