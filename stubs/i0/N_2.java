// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a path.
package i0;

public class N_2 {}
