// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: the model of a Content composable.
package app.ui2;

public class ContentModel {}
