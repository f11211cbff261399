// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package o2;

public class P_2 {
    public final Info i = new Info();

    public static class Info {
        public Object d;
    }
}
