// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: holds whether links are measured.
package M;

import kotlin.jvm.functions.Function0;

public class s_2 {
    public Function0<Boolean> a;
}
