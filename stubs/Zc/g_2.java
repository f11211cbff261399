// Stand-in for an obfuscated Compose/coroutines internal (Zc.g_2), which can't be had here.
package Zc;

public interface g_2 {
    interface a_2 {
    }
}
