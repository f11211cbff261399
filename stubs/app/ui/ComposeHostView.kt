// Stand-in for Jetpack Compose's AbstractComposeView internals (renamed by the obfuscator): a view holding a composition.
package app.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composition

open class ComposeHostView(context: Context) : FrameLayout(context) {
    var composition: Composition? = null
}
