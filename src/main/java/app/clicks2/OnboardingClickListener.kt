/*
 * Handles two taps, chosen by type. Type 0 is the intro's next button. It advances the pager; on
 * the last page it records completion, clears a stored flag, opens either a premium screen or the
 * configured main activity, and finishes the intro. Any other type forwards payload as a
 * MixerEvent to the adapter's fragment. owner and payload are cast according to type, so a
 * mismatch throws.
 */
package app.clicks2

import android.content.Context
import android.content.Intent
import android.view.View
import app.playback.AnalyticsHelper
import app.media.SampleAdapter
import app.models.MixerEvent
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.IntroActivity

class OnboardingClickListener(
    val type: Int,
    val owner: Any,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val intro = owner as IntroActivity
                val pager = intro.viewPager
                // payload must be the list of pages; with four pages lastIndex is 3, so only a tap
                // on page 3 completes the intro.
                if (pager.currentItem == (payload as List<*>).lastIndex) {
                    AnalyticsHelper.trackEvent("onboarding_screens_completed")
                    intro.applicationContext.getSharedPreferences(
                        "onboarding_indicator_flow",
                        Context.MODE_PRIVATE
                    ).edit().putBoolean("custom_paywall_shown_before_intro", false).apply()
                    val premiumHelper = com.zipoapps.premiumhelper.d_2.a_2.a()
                    premiumHelper.d.o("intro_complete", true)
                    val configuration = premiumHelper.i
                    // The premium screen opens only when the remote config flag is on and the
                    // second check also passes; otherwise the main activity class from the
                    // configuration starts.
                    if (configuration.get(remoteconfig.PreferenceKeys.PH_SHOW_START_LIKE_PRO_AFTER_INTRO) && premiumHelper.i()) {
                        val screenType = ja.b_2.START_LIKE_PRO
                        val intent = (premiumHelper.H.b as fa.a_2).a(
                            intro,
                            screenType,
                            null
                        ) ?: throw IllegalStateException(
                            "Library strategy chain should never return null"
                        )
                        intent.putExtra(
                            "premium_screen_type",
                            screenType
                        )
                        intro.startActivity(intent)
                    } else {
                        intro.startActivity(Intent(intro, configuration.b.mainActivityClass))
                    }
                    // Finished after either start, so Back does not return to the intro.
                    intro.finish()
                } else {
                    // Smooth-scrolls one page forward.
                    pager.setCurrentItem(pager.currentItem + 1, true)
                }
            }
            else -> {
                val adapter = owner as SampleAdapter
                // With no fragment, the event is dropped without any error.
                adapter.fragment?.sendResult(payload as MixerEvent)
            }
        }
    }
}
