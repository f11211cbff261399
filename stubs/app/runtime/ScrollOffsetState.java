// Stand-in for a Jetpack Compose internal (renamed by the obfuscator), which can't be had here: a scrolling layout node's state.
package app.runtime;

import androidx.compose.foundation.ScrollState;

public class ScrollOffsetState {
    public ScrollState offsetState;
    public boolean reverseLayout;
    public boolean vertical;
}
