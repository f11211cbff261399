// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a value type.
package U0;

public class k {}
