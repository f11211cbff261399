// Stand-in for a Jetpack Compose internal (renamed by the obfuscator), which can't be had here: a dialog's or popup's listeners.
package app.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class Listeners {
    public Function0<Unit> onComplete;
    public Function0<Unit> onDismiss;
}
