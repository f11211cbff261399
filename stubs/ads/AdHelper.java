// Stand-in for an ads library helper (renamed by the obfuscator), which can't be had here: does nothing.
package ads;

public class AdHelper {
    public static void execute(AdHelper target) { }
}
