/*
 * A two-argument function that ignores its first argument and returns the scroll state's current
 * value as a boxed Integer.
 */
package app.runtime;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function2;

public final class ExtractLengthFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Integer.valueOf(((ScrollState) obj2).getValue());
    }
}
