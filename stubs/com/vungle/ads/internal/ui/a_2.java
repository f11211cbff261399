// Stand-in for an internal of the Vungle ads SDK (obfuscated name), which can't be had here: does nothing. Insets pass through unchanged.
package com.vungle.ads.internal.ui;

public class a_2 {
    public static insets.InsetsInfo a(android.view.View view, insets.InsetsInfo insets) { return insets; }
}
