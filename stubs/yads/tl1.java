// Stand-in for an internal of the Yandex mobile ads SDK (obfuscated name), which can't be had here: does nothing.
package yads;

import android.os.Bundle;

public class tl1 {
    public static xq a(Bundle data) { return null; }
}
