// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a provided composition local.
package P;

public class E_2 {}
