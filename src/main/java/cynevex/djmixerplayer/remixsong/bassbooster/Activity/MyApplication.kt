package cynevex.djmixerplayer.remixsong.bassbooster.Activity

import android.app.Application
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.PremiumHelperConfiguration

/** The app's Application: sets up PremiumHelper with home as the main activity and onboarding as the intro. */
class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        PremiumHelper.initialize(
            this,
            PremiumHelperConfiguration(StartingActivity::class.java, IntroActivity::class.java)
        )
    }
}
