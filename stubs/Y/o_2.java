// Stand-in for an obfuscated Compose/coroutines internal (Y.o_2), which can't be had here.
package Y;

public interface o_2 {
}
