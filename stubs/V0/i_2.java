// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: an int offset, x in the high 32 bits and y in the low.
package V0;

public class i_2 {
    public long a;
}
