// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: the composable whose restart lambda calls render again.
package app.compose.runtime;

import androidx.compose.runtime.Composer;
import content.ContentState;

public interface ComposableOwner {
    void render(Object arg, ContentState state, Composer composer, int flags);
}
