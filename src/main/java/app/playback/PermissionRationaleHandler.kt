/*
 * Result callback for PermissionRequester that reacts only when a request comes back permanently
 * denied, showing a dialog that offers to open settings or cancel. The dialog's text comes from
 * string resources, and its positive and negative buttons use OpenSettingsClickListener and
 * DismissClickListener.
 */
package app.playback

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.permissions.PermissionRequester
import cynevex.djmixerplayer.remixsong.bassbooster.R

internal class PermissionRationaleHandler(private val activity: AppCompatActivity) :
    Function3<PermissionRequester, Map<String, Boolean>, Boolean, Unit> {
    override fun invoke(
        requester: PermissionRequester,
        resultMap: Map<String, Boolean>,
        permanentlyDenied: Boolean
    ) {
        // Ordinary denials and grants are ignored; only the permanent-denial flag opens the
        // dialog.
        if (permanentlyDenied) {
            showDialog(activity)
        }
    }

    private fun showDialog(activity: AppCompatActivity) {
        val title = activity.getString(R.string.permission)
        val message = activity.getString(R.string.permission_required_summary)
        val settings = activity.getString(R.string.open_settings)
        val cancel = activity.getString(R.string.no)

        AlertDialog
            .Builder(activity).apply {
                setTitle(title)
                setMessage(message)
                setPositiveButton(settings, OpenSettingsClickListener(activity))
                setNegativeButton(cancel, DismissClickListener())
            }
            .create().apply {
                // Registered before show() so the colorizer runs once the dialog is on screen and
                // holding this dialog and activity.
                setOnShowListener(DialogButtonColorizer(this, activity))
                show()
            }
    }
}
