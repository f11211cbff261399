// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: the coroutine that scrolls a lazy list to an index.
package I;

public final class K_2$a {
    public K_2$a(K_2 node, int index, Object continuation) {}
}
