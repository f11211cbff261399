/*
 * request checks the grants, then either reports success at once, hands the caller a one-time
 * rationale step, or opens the system dialog. The dialog's answer comes back through the launcher
 * into onResult, which reads the grants again instead of trusting the returned map. The callbacks
 * are plain nullable properties, so each must be set before request runs if it is to be called.
 */
package app.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

/**
 * Requests several runtime permissions at once through the activity result API, so it has to be
 * built while the activity is being created. [onAllGranted] runs once every permission is granted
 * and [onAllDenied] when one is refused; [rationaleHandler] then also learns whether the refusal is
 * permanent. [resultHandler] is handed the permissions that want an explanation first; calling
 * [request] again after it goes straight to the system dialog.
 */
class PermissionRequester(private val activity: AppCompatActivity, vararg permissions: String) {
    private val permissions: Array<String> = arrayOf(*permissions)
    var onAllGranted: ((PermissionRequester) -> Unit)? = null
    var onAllDenied: ((PermissionRequester) -> Unit)? = null
    var resultHandler: ((PermissionRequester, List<String>) -> Any?)? = null
    var rationaleHandler: ((PermissionRequester, Map<String, Boolean>, Boolean) -> Unit)? = null
    /**
     * Set the first time the rationale step runs and never reset, so each instance offers it at
     * most once.
     */
    private var rationaleShown = false

    private val launcher: ActivityResultLauncher<Array<String>> = activity.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result -> onResult(result) }

    private fun allGranted() = permissions.all { PermissionChecks.isGranted(activity, it) }

    fun request() {
        if (allGranted()) {
            onAllGranted?.invoke(this)
            return
        }
        val handler = resultHandler
        // A permission never asked for yet is not listed, since the system gives a rationale only
        // after a refusal. For example, CAMERA refused once and RECORD_AUDIO never asked gives
        // just CAMERA.
        val needExplaining = permissions.filter {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
        // Otherwise the system dialog gets the full array, permissions already granted included.
        if (handler != null && !rationaleShown && needExplaining.isNotEmpty()) {
            rationaleShown = true
            handler(this, needExplaining)
        } else {
            launcher.launch(permissions)
        }
    }

    private fun onResult(result: Map<String, Boolean>) {
        if (allGranted()) {
            onAllGranted?.invoke(this)
            return
        }
        // Runs before the permanent check, so a refusal of any one of several permissions reports
        // denial.
        onAllDenied?.invoke(this)
        // A refusal the system no longer explains is final: only the app settings can undo it.
        val permanentlyDenied = result.any { (permission, granted) ->
            !granted && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
        rationaleHandler?.invoke(this, result, permanentlyDenied)
    }
}
