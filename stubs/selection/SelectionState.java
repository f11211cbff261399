// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a selection's state.
package selection;

public class SelectionState {
    public boolean active;
}
