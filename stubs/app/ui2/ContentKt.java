// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: the Content composable, which shows nothing here.
package app.ui2;

import androidx.compose.runtime.Composer;

public final class ContentKt {
    public static void Content(ContentModel model, Composer composer, int changed) {}
}
