// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a draw style.
package k0;

public class g_2 {}
