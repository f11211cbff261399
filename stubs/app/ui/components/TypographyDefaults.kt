// Stand-in for a UI kit's typography defaults (renamed by the obfuscator): the default text style.
package app.ui.components

import androidx.compose.ui.text.TextStyle

object TypographyDefaults {
    val bodyMedium: TextStyle = TextStyle.Default
}
