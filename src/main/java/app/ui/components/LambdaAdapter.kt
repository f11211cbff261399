/*
 * Packs two unrelated two-argument callbacks into one function object, and kind chooses the
 * behavior. Kind 0 runs the captured composable row content. Any other kind shows a reset
 * confirmation dialog built from the captured activity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import app.playback.ConfirmClickListener
import app.playback.PositiveButtonColorizer
import app.permissions.PermissionRequester
import cynevex.djmixerplayer.remixsong.bassbooster.R

internal class LambdaAdapter(
    private val captured: Any,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // Runs the row content unless the composer may skip it
            if ((changed and 3) != 2 || !composer.skipping) {
                (captured as (RowScope, Composer, Int) -> Any?).invoke(RowScopeInstance, composer, 0)
            } else {
                // A skipped body must still move the composer past this group, and skipToGroupEnd
                // does that.
                composer.skipToGroupEnd()
            }
            // Returns Unit so that both branches yield a value.
            Unit
        }
        else -> {
            val requester = p1 as PermissionRequester
            val list = p2 as List<*>
            val activity = captured as AppCompatActivity
            val title = activity.getString(R.string.warning)
            val message = activity.getString(R.string.reset_message)
            val positive = activity.getString(R.string.reset)
            // Only a positive button is set, and it hands the requester to ConfirmClickListener;
            // the colorizer runs once the dialog is shown.
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, ConfirmClickListener(requester))
                .create()
                .apply { setOnShowListener(PositiveButtonColorizer(this, activity)) }
                .show()
        }
    }
}
