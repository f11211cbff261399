// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a text layout request.
package M0;

public class M_2 {}
