// Stand-in for an obfuscated Compose/coroutines internal (U0.e_2), which can't be had here.
package U0;

public final class e_2 {
    public final Object value;

    public e_2(Object value) {
        this.value = value;
    }
}
