// Stand-in for a Firebase internal (obfuscated name; Firebase is not in the build), which can't be had here: plain.
package k7;

public class o_2 {
    public static final o_2 INSTANCE = new o_2();
}
