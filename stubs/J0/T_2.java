// Stand-in for an obfuscated Compose/coroutines internal (J0.T_2), which can't be had here.
package J0;

public final class T_2 {
    public static final Object a = new Object();
    public static final Object b = new Object();
    public static final Object c = new Object();
}
