// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: the changed-flags update of a restart lambda.
package composition;

public final class ChangedFlags {
    public static int update(int flags) {
        // Returns the flags unchanged, while Compose's updateChangedFlags rewrites their
        // changed-state bits.
        return flags;
    }
}
