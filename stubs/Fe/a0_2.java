// Stand-in for kotlinx.coroutines' Dispatchers (obfuscated name): holds the default dispatcher.
package Fe;

public final class a0_2 {
    public static final Ne.c_2 a = new Ne.c_2();
}
