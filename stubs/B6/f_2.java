// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a draw style.
package B6;

public class f_2 {}
