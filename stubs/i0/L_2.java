// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: an outline; its generic form holds a path.
package i0;

public class L_2 {
    public static class a_2 extends L_2 {
        public N_2 a;
    }
}
