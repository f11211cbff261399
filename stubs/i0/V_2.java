// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a shape that makes an outline for a size.
package i0;

import androidx.compose.ui.unit.LayoutDirection;

public class V_2 {
    public Object a(long size, LayoutDirection layoutDirection, z0.C_2 density) {
        return null;
    }
}
