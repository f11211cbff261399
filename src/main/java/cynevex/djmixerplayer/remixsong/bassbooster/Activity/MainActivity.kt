/*
 * Home screen: binds the feature cards to their click listeners, asks once for notification
 * permission, and owns a MixOfDayPlayer. The player loads in onCreate and again in onResume, and
 * stops in onPause. ensurePermissions gates an action behind the permissions from
 * PermissionUtils.requiredPermissions; both fields it reads are set in onCreate, so it must not
 * run before that. onResume also shows or hides the premium button and reads mixer-session flags
 * from prefs.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity

import android.Manifest
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.clicks2.MainPermissionCallback
import app.clicks2.MultiScreenClickListener
import app.playback.AnalyticsHelper
import app.playback.EdgeToEdgeHelper
import app.playback.MixOfDayPlayer
import app.playback.NoOpPermissionHandler
import app.playback.PermissionUtils
import com.google.android.material.card.MaterialCardView
import com.zipoapps.premiumhelper.PremiumHelper
import cynevex.djmixerplayer.remixsong.bassbooster.R
import dialogs.GrantCallback
import callbacks.DenyCallback
import storage.PrefsLambda
import app.permissions.PermissionRequester
import navigation.BackClickListener
import clicks.MixOfDayClickListener
import clicks.VisualizerClickListener
import actions.PlaybackClickListener
import logs.LogsClickListener

class MainActivity : AppCompatActivity() {

    /**
     * Null until onCreate creates it; the safe calls in onPause and onResume rely on that.
     */
    var tracker: MixOfDayPlayer? = null
    lateinit var requiredPermissions: Array<String>
    lateinit var permissionRequester: PermissionRequester
    /**
     * Runs [action] right away when the required permissions are granted, otherwise asks for
     * them through [permissionRequester] first.
     */
    fun ensurePermissions(action: () -> Unit) {
        // When nothing is missing, the action runs at once and no request is made.
        if (!PermissionUtils.hasMissingPermissions(this, *requiredPermissions)) {
            action()
        } else {
            val requester = permissionRequester
            // The action is wrapped in a MainPermissionCallback, which receives the request
            // result; whether the action runs is left to that callback.
            PermissionUtils.requestPermissions(this, requester) { MainPermissionCallback({ action() }, this).invoke(it) }
        }
    }

    lateinit var btnPremium: ImageView
    /**
     * Created on first access, which at the latest happens in onResume.
     */
    val prefs: SharedPreferences by lazy(PrefsLambda(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        EdgeToEdgeHelper.enableEdgeToEdge(this)
        AnalyticsHelper.trackEvent("visualization_shown")
        AnalyticsHelper.trackEvent("home_screen_viewed")
        AnalyticsHelper.trackEvent("mix_of_day_viewed")
        // Both lateinit fields are set here, before any click can reach ensurePermissions.
        val permissions = PermissionUtils.requiredPermissions()
        requiredPermissions = permissions
        permissionRequester = PermissionRequester(this, *permissions)

        // savedInstanceState is null only on a fresh start, so a recreated activity, such as after
        // rotation, does not ask again.
        if (savedInstanceState == null) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33; below that the empty
            // array skips the request.
            val notificationPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                emptyArray()
            }
            if (notificationPermissions.isNotEmpty() &&
                PermissionUtils.hasMissingPermissions(this, *notificationPermissions)
            ) {
                // A separate requester from permissionRequester, so its callbacks don't touch the
                // main permission flow.
                val requester = PermissionRequester(this, *notificationPermissions)

                requester.onAllGranted = GrantCallback(3)

                requester.onAllDenied = DenyCallback(3)

                // Rationale cases are passed to a no-op handler.
                requester.rationaleHandler = NoOpPermissionHandler()

                requester.request()
            }
        }

        val visualizerCard = findViewById<ImageView>(R.id.btn_visualizer)
        val mixOfDayCard = findViewById<MaterialCardView>(R.id.mix_of_day)
        val playbackCard = findViewById<MaterialCardView>(R.id.multi_channel)
        val mixMusicCard = findViewById<MaterialCardView>(R.id.single_track)
        val aiEffectsCard = findViewById<MaterialCardView>(R.id.ai_effects)
        btnPremium = findViewById(R.id.btn_premium)

        visualizerCard.setOnClickListener(VisualizerClickListener(this, 1))
        mixOfDayCard.setOnClickListener(MixOfDayClickListener(this, 1))
        playbackCard.setOnClickListener(PlaybackClickListener(this, 1))
        mixMusicCard.setOnClickListener(BackClickListener(this, 1))
        aiEffectsCard.setOnClickListener(MultiScreenClickListener(this, 0))
        btnPremium.setOnClickListener(LogsClickListener(this, 1))

        // The player is given this activity.
        tracker = MixOfDayPlayer(this)

        tracker?.loadMixOfDay()
    }

    override fun onPause() {
        // Playback stops before super.onPause, so the player is stopped whenever the screen leaves
        // the foreground.
        tracker?.stopPlayback()
        super.onPause();
    }

    override fun onResume() {
        super.onResume()
        // The button is hidden whenever PremiumHelper's d.i() returns true, and checked again on
        // every resume.
        btnPremium.isVisible = !PremiumHelper.getInstance().d.i()
        tracker?.loadMixOfDay()

        // Consume the flags stored when the mixer was opened and report a happy moment
        // only after a mixer session of at least two minutes.
        if (prefs.getBoolean("expect_return_from_mixer", false)) {
            // A missing timestamp reads as 0, which the check below treats as no session.
            val openedAt = prefs.getLong("mixer_opened_at", 0L)
            val sessionDurationMs = System.currentTimeMillis() - openedAt
            // Both flags are cleared before the check, so each stored mixer visit is looked at
            // only once, even when it was too short.
            prefs.edit()
                .putBoolean("expect_return_from_mixer", false)
                .putLong("mixer_opened_at", 0L)
                .apply()
            // Example: opened 150000 ms ago, and 150000 >= 120000, so it is reported; opened 90000
            // ms ago it is not.
            if (openedAt > 0 && sessionDurationMs >= 120_000L) {
                AnalyticsHelper.trackHappyMoment(this, 1500)
            }
        }
    }
}
