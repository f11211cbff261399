/*
 * Declares composition locals for the default text style and content color; with no provider they
 * yield TypographyDefaults.bodyMedium and Color.Unspecified.
 */
package app.ui.components

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

public object ContentDefaults {
    public val LocalTextStyle = compositionLocalOf(structuralEqualityPolicy()) { TypographyDefaults.bodyMedium }
    public val LocalContentColor = compositionLocalOf(structuralEqualityPolicy()) { Color.Unspecified }
}
