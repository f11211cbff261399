// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a lock object.
package C3;

public class b_2 {}
