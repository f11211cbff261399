/*
 * Runs when the process starts, before any activity, so PremiumHelper is configured before
 * StartingActivity or IntroActivity can open.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity

import android.app.Application
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.PremiumHelperConfiguration
import cynevex.djmixerplayer.remixsong.bassbooster.R

/** The app's Application: sets up PremiumHelper with home as the main activity and onboarding as the intro. */
class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // The start-like-pro layout and the terms and privacy links are set on the configuration
        // inside apply, before it is passed to initialize; the links are read from string
        // resources.
        PremiumHelper.initialize(
            this,
            PremiumHelperConfiguration(StartingActivity::class.java, IntroActivity::class.java).apply {
                startLikeProLayout = R.layout.activity_start_like_pro
                termsUrl = getString(R.string.ph_terms_url)
                privacyPolicyUrl = getString(R.string.ph_privacy_policy_url)
            }
        )
    }
}
