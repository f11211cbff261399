// Stand-in for an internal of the Yandex mobile ads SDK (obfuscated name), which can't be had here: does nothing.
package yads;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class ey0 {
    public static WindowInsetsCompat b(View view, WindowInsetsCompat insets) { return insets; }

    public static WindowInsetsCompat c(View view, WindowInsetsCompat insets) { return insets; }
}
