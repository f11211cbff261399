// Stand-in for the PremiumHelper library's premium screen types (obfuscated), which can't be had here.
package ja;

public enum b_2 {
    RELAUNCH,
    START_LIKE_PRO
}
