// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a key and value pair.
package common;

public final class Pair2 {
    public final String first;
    public final Object second;

    public Pair2(String first, Object second) {
        this.first = first;
        this.second = second;
    }
}
