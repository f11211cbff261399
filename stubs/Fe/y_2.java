// Stand-in for an obfuscated Compose/coroutines internal (Fe.y_2), which can't be had here.
package Fe;

public interface y_2 {
}
