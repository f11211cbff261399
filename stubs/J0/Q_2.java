// Stand-in for an obfuscated Compose/coroutines internal (J0.Q_2), which can't be had here.
package J0;

public final class Q_2 {
    public static final Object m = new Object();
    public static final Object r = new Object();
    public static final Object v = new Object();

    /** Saves a value with a saver: the value itself here. */
    public static Object a(Object value, Object saver, Y.o_2 scope) {
        return value;
    }
}
