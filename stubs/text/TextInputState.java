// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a text input's state.
package text;

public class TextInputState {
    public Object currentValue() {
        return null;
    }
}
