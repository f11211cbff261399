// Stand-in for an obfuscated Compose/coroutines internal (U0.j_2), which can't be had here.
package U0;

public final class j_2 {
    public final Object value;

    public j_2(Object value) {
        this.value = value;
    }
}
