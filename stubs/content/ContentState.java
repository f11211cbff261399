// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a content state type.
package content;

public class ContentState {}
