/*
 * Routes a click by kind, casting the target to the activity that kind needs. Kinds 1 and 4 start
 * another screen through ActivityNavigator. Kind 2 sends an e-mail intent whose subject includes
 * the app name.
 */
package listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.navigation.ActivityNavigator
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MyCreationActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MydumpActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.SettingsActivity
import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.MyRingtoneActivity_tiktik
import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.Songlist_tiktik
import cynevex.djmixerplayer.remixsong.bassbooster.R

/**
 * Kind 1: "my creations" mixes row opens the saved mixes. Kind 2: the settings' feedback row opens
 * an e-mail to write feedback. Kind 4: the ringtone cutter's save button opens the saved ringtones.
 */
class OptionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds other than 1 and 2 take the last branch.
        when (kind) {
            1 -> ActivityNavigator.start(target as MyCreationActivity, MydumpActivity::class.java)
            2 -> {
                val activity = target as SettingsActivity
                // ACTION_SENDTO with a bare mailto URI is matched only by e-mail apps, and no
                // recipient is filled in.
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject, activity.getString(R.string.app_name)))
                // startActivity throws when no app matches; this becomes a short toast.
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, R.string.no_mail_app, Toast.LENGTH_SHORT).show()
                }
            }
            else -> ActivityNavigator.start(target as Songlist_tiktik, MyRingtoneActivity_tiktik::class.java)
        }
    }
}
