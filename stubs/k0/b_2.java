// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a content draw scope; draws nothing.
package k0;

public class b_2 {
    public void d1() {}

    public long u() {
        return 0L;
    }

    public a_2$b S0() {
        return new a_2$b();
    }
}
