// Stand-in for an obfuscated Compose/coroutines internal (U0.d_2), which can't be had here.
package U0;

public final class d_2 {
    public final Object value;

    public d_2(Object value) {
        this.value = value;
    }
}
