/*
 * Runs the onboarding flow: a ViewPager2 shows three intro pages, with a continue button, a terms
 * line and four indicator dots. onCreate sets up the window, binds the views, builds the pages and
 * the adapter, then registers the page callback. Each page selection goes through updateForPage,
 * which sets the button text and font and picks the dot count and active dot from PremiumHelper
 * config. Clicks on the button go to OnboardingClickListener, which gets the same pages list.
 * onDestroy unregisters the page callback.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.zipoapps.premiumhelper.PremiumHelper
import cynevex.djmixerplayer.remixsong.bassbooster.R
import fonts.FontLoader
import app.playback.AnalyticsHelper
import pagerindicator.IndicatorState
import pagerindicator.IndicatorUpdater
import remoteconfig.PreferenceKeys
import app.clicks2.IntroPage
import app.clicks2.IntroPageAdapter
import app.clicks2.OnboardingClickListener

class IntroActivity : AppCompatActivity() {

    lateinit var viewPager: ViewPager2
    lateinit var buttonContinue: MaterialButton
    lateinit var indicators: List<View>
    lateinit var termsText: TextView
    /**
     * Kept in a field so that onDestroy can unregister this same instance.
     */
    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateForPage(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content draws behind the system bars, which are transparent with light icons; the
        // navigation bar is hidden and only comes back briefly on a swipe.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.navigationBars())


        setContentView(R.layout.activity_intro)

        AnalyticsHelper.trackEvent("onboarding_screens_started")

        // Initialize views
        viewPager = findViewById(R.id.viewPager)
        buttonContinue = findViewById(R.id.buttonContinue)
        termsText = findViewById(R.id.termsText)
        // Four dots but only three pages; the fourth dot is used only when updateForPage picks a
        // total of four.
        indicators = listOf(
            findViewById<View>(R.id.indicator1),
            findViewById<View>(R.id.indicator2),
            findViewById<View>(R.id.indicator3),
            findViewById<View>(R.id.indicator4)
        )

        // Page data
        val page1 = IntroPage(
            getString(R.string.create_amazing_music),
            getString(R.string.create_amazing_music_summary),
            R.drawable.intro_1
        )
        val page2 = IntroPage(
            getString(R.string.feel_your_beat),
            getString(R.string.feel_your_beat_summary),
            R.drawable.intro_2
        )
        val page3 = IntroPage(
            getString(R.string.professional_mixer),
            getString(R.string.professional_mixer_summary),
            R.drawable.intro_3
        )

        val pages = listOf(page1, page2, page3)
        val linkText = getString(R.string.terms_of_service)
        val termsRaw = getString(
            R.string.terms_prefix,
            getString(R.string.terms_prefix_please_read),
            getString(R.string.terms_privacy_policy)
        )
        // Only the prefix goes through Html.fromHtml; TextUtils.concat keeps its spans and adds a
        // space and the plain terms-of-service string.
        termsText.text = TextUtils.concat(
            Html.fromHtml(termsRaw, Html.FROM_HTML_MODE_LEGACY),
            " ",
            linkText
        )
        viewPager.adapter = IntroPageAdapter(pages)
        viewPager.registerOnPageChangeCallback(pageChangeListener)
        // Sets the button and dots for the current item (0 on a fresh adapter) without waiting for
        // a page change.
        updateForPage(viewPager.currentItem)

        buttonContinue.setOnClickListener(OnboardingClickListener(0, this, pages))
    }

    override fun onDestroy() {
        // viewPager is lateinit, so this check avoids an UninitializedPropertyAccessException if
        // the activity is destroyed before onCreate assigned it.
        if (::viewPager.isInitialized) {
            viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        }
        super.onDestroy()
    }

    fun updateForPage(position: Int) {
        // Returns early while the views are still unbound, so the callback can't touch unset
        // lateinit fields.
        if (!::buttonContinue.isInitialized || !::indicators.isInitialized) return
        val pageCount = viewPager.adapter?.itemCount ?: 0
        // With three pages, only position 2 counts as the final page; an adapter with no pages
        // gives -1, which no position matches.
        val isFinalCtaPage = position == pageCount - 1
        val premiumHelper = PremiumHelper.getInstance()
        // True only when the variant value is present and equals 0; a null value gives false and
        // keeps the regular label.
        val isInterim = premiumHelper.i.get(PreferenceKeys.PH_ONBOARDING_LAYOUT_VARIANT)?.let { it == 0 } == true
        buttonContinue.setText(if (isFinalCtaPage && isInterim) R.string.start_like_pro_button else R.string.continue_btn)
        // The last page uses semibold text whatever the variant is; the other pages use regular.
        buttonContinue.typeface = FontLoader.load(this, if (isFinalCtaPage) R.font.montserrat_semibold else R.font.montserrat_regular)
        // With the start-like-pro layout a fourth indicator is used: for a premium page after the
        // intro pages, or for a paywall already shown before them (the intro pages then move up by one).
        val indicatorTotal: Int
        val indicatorIndex: Int
        val config = premiumHelper.i
        val isStartLikeProLayout = config.getStartLikeProLayout() == R.layout.activity_start_like_pro
        val showStartLikeProAfterIntro = config.get(PreferenceKeys.PH_SHOW_START_LIKE_PRO_AFTER_INTRO)!!
        // A trailing premium page needs the start-like-pro layout and the show-after flag, needs
        // both offering-disable flags off, and needs intro_complete to be unset and d.i() to be
        // false.
        val isTrailingPremiumPageActive = isStartLikeProLayout && showStartLikeProAfterIntro &&
            !config.get(PreferenceKeys.PH_DISABLE_PREMIUM_OFFERING) &&
            !config.get(PreferenceKeys.PH_DISABLE_ONBOARDING_PREMIUM_OFFERING) &&
            !premiumHelper.d.a.getBoolean("intro_complete", false) &&
            !premiumHelper.d.i()
        // Read from a separate private preferences file; it counts only when the show-after flag
        // is off.
        val wasPaywallShownBeforeIntro = isStartLikeProLayout && !showStartLikeProAfterIntro &&
            applicationContext.getSharedPreferences("onboarding_indicator_flow", MODE_PRIVATE)
                .getBoolean("custom_paywall_shown_before_intro", false)
        // Caps the index at 0 to 2, the three intro slots, whatever the position.
        val clampedIndex = position.coerceIn(0, 2)
        // The show-after flag picks which condition decides: the earlier paywall when it is off,
        // the trailing page when it is on.
        val usesFourIndicators = isStartLikeProLayout &&
            (if (!showStartLikeProAfterIntro) wasPaywallShownBeforeIntro else isTrailingPremiumPageActive)
        if (usesFourIndicators) {
            indicatorTotal = 4
            // Paywall shown before: position 0 lights dot 1 of 4. Trailing page: position 2 lights
            // dot 2, leaving dot 3 for the premium page.
            indicatorIndex = if (!showStartLikeProAfterIntro) clampedIndex + 1 else clampedIndex
        } else {
            indicatorTotal = 3
            indicatorIndex = clampedIndex
        }
        IndicatorUpdater.updateIndicators(
            indicators,
            IndicatorState(total = indicatorTotal, index = indicatorIndex)
        )
    }
}
