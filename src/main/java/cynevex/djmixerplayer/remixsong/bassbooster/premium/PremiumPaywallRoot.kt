/*
 * On each attach, paints the paywall background. When the hosting Activity was opened for the
 * START_LIKE_PRO screen type, it also sets the price tags' visibility from the boolean looked up
 * with PH_SHOW_START_LIKE_PRO_AFTER_INTRO and may write a shared-preference marker.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.premium

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zipoapps.premiumhelper.d_2
import remoteconfig.PreferenceKeys
import cynevex.djmixerplayer.remixsong.bassbooster.R
import ja.b_2 as PremiumScreenType
import pricetag.PriceTagMigHandler
import pricetag.PriceTagUpdate
import util.ContextUtils

/**
 * Paywall root: sets the background color and, on the start-like-pro screen, prepares the
 * price tag children.
 */
internal class PremiumPaywallRoot(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setBackgroundColor(ContextCompat.getColor(context, R.color.ph_background))

        val activity = ContextUtils.findActivity(context) ?: return
        // Only the price tag ids present in this layout are kept, and with none the method stops
        // after setting the background.
        val priceTags = listOf(
            findViewById<View>(R.id.ph_price_tag_lifetime),
            findViewById<View>(R.id.ph_price_tag_discounted),
            findViewById<View>(R.id.ph_price_tag_trial),
            findViewById<View>(R.id.ph_price_tag_default),
        ).filterNotNull().takeIf { it.isNotEmpty() } ?: return

        val premium = d_2.a_2.a()
        val intent = activity.intent
        // A missing extra, or one that is not a PremiumScreenType, counts as RELAUNCH, which makes
        // the method return below.
        val screenType = (intent
            .takeIf { it.hasExtra("premium_screen_type") }
            ?.getSerializableExtra("premium_screen_type") as? PremiumScreenType)
            ?: PremiumScreenType.RELAUNCH

        intent.getStringExtra("source")

        if (screenType != PremiumScreenType.START_LIKE_PRO) return

        // The !! throws if the lookup yields null. True sends visibility value 3 to the price
        // tags, and false sends 0.
        val isSmokePremium = premium.i.get(PreferenceKeys.PH_SHOW_START_LIKE_PRO_AFTER_INTRO)!!
        val startLikeProPriceVisibility = if (isSmokePremium) 3 else 0
        PriceTagMigHandler.applyPriceTagVisibility(
            priceTags,
            PriceTagUpdate(4, startLikeProPriceVisibility),
        )
        // Because this runs on every attach, the marker may be written more than once, and writing
        // true again leaves it unchanged.
        if (!isSmokePremium && !premium.g()) {
            activity.applicationContext.getSharedPreferences(
                "onboarding_indicator_flow",
                Context.MODE_PRIVATE,
            ).edit()
                .putBoolean("custom_paywall_shown_before_intro", true)
                .apply()
        }
    }
}
