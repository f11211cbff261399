// Stand-in for a kotlinx.coroutines internal (obfuscated name): holds a dispatcher.
package Ne;

public final class b_2 {
    public static final Object d = new c_2();
}
