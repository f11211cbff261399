// Stand-in for an obfuscated Compose/coroutines internal (Hd.a_2), which can't be had here.
package Hd;

public final class a_2 {
    public static java.util.ArrayList<Object> c(Object[] elements) {
        return new java.util.ArrayList<>(java.util.Arrays.asList(elements));
    }
}
