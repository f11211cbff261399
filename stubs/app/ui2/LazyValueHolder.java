// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a lazily supplied value.
package app.ui2;

import java.util.function.Supplier;

public class LazyValueHolder {
    public Supplier<Object> source;
}
