// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: measures text-range children; none here.
package M;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class k {
    public static ArrayList d(List measurables, Function0 shouldMeasure) {
        return null;
    }
}
