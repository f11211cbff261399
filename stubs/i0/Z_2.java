// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a brush.
package i0;

public class Z_2 {}
