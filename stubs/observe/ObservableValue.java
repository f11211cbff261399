// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: an observable value.
package observe;

public class ObservableValue {
    public Object getValue() {
        return null;
    }
}
