// Stand-in for an obfuscated Compose/coroutines internal (U0.a_2), which can't be had here.
package U0;

public final class a_2 {
    public boolean a;
}
