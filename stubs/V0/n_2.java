// Stand-in for an obfuscated Compose/coroutines internal (V0.n_2), which can't be had here.
package V0;

public final class n_2 {
    public final Object value;

    public n_2(Object value) {
        this.value = value;
    }
}
