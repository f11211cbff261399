// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a popup's state with its dismiss request.
package popup;

import kotlin.jvm.functions.Function0;

public class PopupState {
    public Function0<?> onDismissRequest;
}
