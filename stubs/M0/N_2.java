// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a text layout result.
package M0;

public class N_2 {
    public boolean d() {
        return false;
    }
}
