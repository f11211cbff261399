/*
 * Routes a click to one of several screen actions chosen by an integer action id fixed at
 * construction, casting the stored target to the type that id expects. Each branch reads or
 * updates state on that target. The rating branch emits an event through the dialog model and
 * records a positive result. The secret-settings branch swaps one-time offer preferences before
 * showing the offering and writes them back later, and the mixer branch opens the right-deck
 * equalizer panel and saves the panel state.
 */
package app.clicks

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.equalizer.EqualizerState
import app.models.MixerEvent
import app.media.SampleAdapter
import app.navigation.ActivityNavigator
import app.playback.AnalyticsHelper
import remoteconfig.PreferenceKeys
import com.applovin.impl.o1_2
import com.google.android.material.datepicker.MaterialDatePicker
import com.zipoapps.premiumhelper.d_2
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.BrowseActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MyCreationActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.SettingsActivity
import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.Songlist_tiktik
import cynevex.djmixerplayer.remixsong.bassbooster.Nameringtone.SaveNameRingtone
import cynevex.djmixerplayer.remixsong.bassbooster.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * target is typed Any and is cast only inside onClick, so pairing the wrong target with an id
 * shows up as a ClassCastException on the first click rather than at construction.
 */
class ActionClickListener (
    val target: Any,
    val actionId: Int
) : View.OnClickListener {

    /**
     * Binds a sample adapter to id 6, which opens the offer screen from the adapter's fragment
     * activity.
     */
    constructor(target: SampleAdapter, event: MixerEvent) : this(target, 6)

    override fun onClick(v: View) {
        // The branch is chosen by actionId alone, and the else branch catches every id outside 0
        // to 8, including negative ones.
        when (actionId) {

            // Unlike id 0 of MultiActionClickListener, this path records a positive result
            // whatever the current rating is and does not check ratingDone first.
            0 -> {
                val dialog = target as RateBarDialog
                val latestState = dialog.model()
                latestState.events.emit(RateBarEvent.Rated(false))
                d_2.a_2.a().d.saveRateResult("positive")
                latestState.recordRating(latestState.rating(), "rate")

                val premiumHelper = d_2.a_2.a()
                premiumHelper.m.sendEvent("Rate_us_positive")
                d_2.a_2.a().m.sendSimpleEvent("First_rate_review_done")
                latestState.handled = true
                dialog.dismissAllowingStateLoss()
            }

            //secret
            1 -> {
                // The same configuration object serves every read and write below, including the
                // delayed restore.
                val premiumHelperConfiguration = d_2.a_2.a().i
                val debugMode = premiumHelperConfiguration.appConfig.isDebugMode()
                val context = target as PhSecretSettingsActivity

                // Outside debug mode the preferences are left untouched, the user sees a notice,
                // and the offering is still shown.
                if (!debugMode) {
                    Toast.makeText(context, context.getString(R.string.ph_debug_only), Toast.LENGTH_LONG).show()
                    d_2.a_2.a().H.showOffering(context, "PhSecretActivity")
                } else {
                    // The old session value is kept so it can be written back after the offering
                    // is shown, and the key reads 0 while that showing happens.
                    val sessionCount = premiumHelperConfiguration.get(PreferenceKeys.PH_ONETIME_START_SESSION) as Int?
                    premiumHelperConfiguration.put(PreferenceKeys.PH_ONETIME_START_SESSION, 0)

                    // An empty stored SKU is replaced by the two test SKUs, and a non-empty one is
                    // left as it is.
                    val skuSecret = premiumHelperConfiguration.get(PreferenceKeys.PH_ONETIME_OFFER_SKU) as String?
                    if (skuSecret!!.isEmpty()) {
                        premiumHelperConfiguration.put(PreferenceKeys.PH_ONETIME_OFFER_SKU, "test_premium_v1_trial_7d_yearly")
                        premiumHelperConfiguration.put(PreferenceKeys.PH_ONETIME_OFFER_STRIKETHROUGH_SKU, "test_premium_v1_trial_7d")
                    }

                    d_2.a_2.a().H.showOffering(context, "PhSecretActivity")

                    // Put the original values back later
                    GlobalScope.launch(Dispatchers.IO) {
                        // The one-second delay gives the offering time to read the swapped values
                        // before the saved session count and SKU are written back on the IO
                        // dispatcher.
                        delay(1000)
                        premiumHelperConfiguration.put(PreferenceKeys.PH_ONETIME_START_SESSION, sessionCount)
                        premiumHelperConfiguration.put(PreferenceKeys.PH_ONETIME_OFFER_SKU, skuSecret)
                    }
                }
            }

            2 -> (target as BrowseActivity).onBackPressedDispatcher.onBackPressed()

            3 -> {
                ActivityNavigator.navigate(target as MyCreationActivity, SaveNameRingtone::class.java)
            }

            4 -> {
                // v must be an ImageView, because the clicked view itself is passed as the button
                // to highlight.
                val side = NewMixerActivity.DeckSide.RIGHT
                val button = v as ImageView
                val activity = target as NewMixerActivity
                NewMixerActivity.highlightButton(activity, side, button)
                val panelType = NewMixerActivity.PanelType.EQ
                NewMixerActivity.showPanel(activity, side, panelType)
                activity.currentPanel = panelType
                // Like the left EQ tab, this marks the equalizer opened and selects this side.
                EqualizerState.isActive = true
                // setLeftSelected(false) points the shared equalizer feature at the right deck,
                // matching side.
                activity.equalizerFeature.setLeftSelected(false)
                // While performingClicks is true, lastPanel and lastSide keep their values, so a
                // click the activity replays does not overwrite the remembered panel, and
                // persistPanelState still runs either way.
                if (!activity.performingClicks) {
                    activity.lastPanel = panelType
                    activity.lastSide = side
                }
                activity.persistPanelState()
                // A null tooltipHelper means no refresh takes place.
                activity.tooltipHelper?.refresh()
            }

            5 -> d_2.a_2.a().j(target as SettingsActivity)

            6 -> {
                // requireActivity throws if the adapter's fragment is not attached, and
                // SOURCE_AUDIO_SAMPLES is passed as the offer screen's source.
                AnalyticsHelper.showOfferScreen((target as SampleAdapter).fragment.requireActivity(), "SOURCE_AUDIO_SAMPLES")
            }

            7 -> Songlist_tiktik.handleBackClick(target as Songlist_tiktik)

            8 -> o1_2.a(target as o1_2, v)

            else -> {
                // requireDialog throws if the picker has no dialog, and a missing toggle view is
                // skipped by the safe call.
                val picker = target as MaterialDatePicker<*>
                // Switches the picker between calendar and text input; the picker's own header
                // toggle does the switch (confirm button state, input mode, shown fragment).
                picker.requireDialog()
                    .findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)
                    ?.performClick()
            }

        }
    }

}
