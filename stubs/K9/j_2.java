// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a cache with its lock and map.
package K9;

public class j_2 {
    public Object a;
    public Object b;
}
