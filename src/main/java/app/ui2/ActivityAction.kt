package app.ui2

import android.content.Intent
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MainActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity

/** An action run once the home screen's permissions are granted; kind picks what it does. */
class ActivityAction(
    val host: Any,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind 3 (AI effects card): opens the mixer and notes when, so the home screen can judge
        // the session length on return.
        val activity = host as MainActivity
        activity.prefs.edit()
            .putBoolean("expect_return_from_mixer", true)
            .putLong("mixer_opened_at", System.currentTimeMillis())
            .apply()
        activity.startActivity(Intent(activity, NewMixerActivity::class.java))
    }
}
