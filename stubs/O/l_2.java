// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: holds a composition local.
package O;

public final class l_2 {
    public static final P.O_2 a = new P.O_2();
}
