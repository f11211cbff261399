// Stand-in for an obfuscated Compose/coroutines internal (U0.h_2), which can't be had here.
package U0;

public final class h_2 {
    public final Object value;

    public h_2(Object value) {
        this.value = value;
    }
}
