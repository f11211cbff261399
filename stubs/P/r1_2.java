// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a composition local.
package P;

public class r1_2 {}
