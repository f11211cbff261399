// Stand-in for an internal of the Yandex mobile ads SDK (obfuscated name), which can't be had here: does nothing.
package yads;

import android.os.Bundle;

public class d6_2 {
    public static xq a(Bundle data) { return null; }
}
