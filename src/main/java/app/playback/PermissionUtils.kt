/*
 * Central permission logic for playback: requiredPermissions picks the set for the running Android
 * version, hasMissingPermissions checks it, and requestPermissions configures a shared
 * PermissionRequester and starts the request. launchMainIfPermissionsMissing combines the first
 * two to redirect to MainActivity. Callers such as MixOfDayPlayer check first and request only
 * when something is missing, reusing the same requester each time.
 */
package app.playback

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import app.permissions.PermissionRequester
import app.permissions.PermissionChecks
import app.ui.components.LambdaAdapter
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MainActivity
import app.navigation.ActivityNavigator

internal object PermissionUtils {
    @JvmStatic
    fun requiredPermissions(): Array<String> {
        // Android 13 and later ask for media-audio access, Android 11 to 12 for read storage,
        // older versions for both read and write storage; every set includes RECORD_AUDIO.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.RECORD_AUDIO
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            )
        } else {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            )
        }
    }

    @JvmStatic
    fun hasMissingPermissions(context: Context, vararg permissions: String): Boolean {
        // True if any single permission is not granted; an empty list gives false. Example: audio
        // granted and microphone denied gives [true, false], so true.
        return permissions
            .map { p ->
                PermissionChecks.isGranted(context, p)
            }
            .contains(false)
    }

    @JvmStatic
    fun requestPermissions(
        activity: AppCompatActivity,
        permissionRequester: PermissionRequester,
        onResult: ((Boolean) -> Unit)?
    ) {
        // Each call overwrites the requester's handlers, so only the latest onResult is notified;
        // a null onResult makes the outcome invisible to the caller.
        permissionRequester.apply {
            onAllGranted = { onResult?.invoke(true) }
            onAllDenied = { onResult?.invoke(false) }
            resultHandler = LambdaAdapter(activity, 1)
            // A permanent denial additionally shows the settings dialog.
            rationaleHandler = PermissionRationaleHandler(activity)
            request()
        }
    }

    /**
     * Opens MainActivity and finishes this activity when hasMissingPermissions reports true;
     * returns whether that happened.
     */
    @JvmStatic
    fun launchMainIfPermissionsMissing(activity: AppCompatActivity): Boolean {

        val hasMissingPermissions = PermissionUtils.hasMissingPermissions(
            activity, *PermissionUtils.requiredPermissions()
        )

        if (hasMissingPermissions) {
            ActivityNavigator.openActivity(
                activity,
                MainActivity::class.java
            )
            // Finishing after starting MainActivity removes this activity from the back stack.
            activity.finish()
            return true
        }
        return false
    }
}
