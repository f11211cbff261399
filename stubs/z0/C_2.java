// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a layout node's draw scope.
package z0;

import androidx.compose.ui.unit.LayoutDirection;

public class C_2 {
    public k0.b_2 b;

    /**
     * Always left-to-right in this stub, whereas Compose reports the node's actual layout
     * direction, which is right-to-left under a right-to-left locale or an explicit setting.
     */
    public LayoutDirection getLayoutDirection() {
        return LayoutDirection.Ltr;
    }
}
