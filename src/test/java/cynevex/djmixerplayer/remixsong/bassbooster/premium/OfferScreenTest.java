/*
 * Checks the offer screen that the main screen's premium button and the end of the intro open. It
 * covers the visible texts and links, which price tags show for each screen type, a purchase that
 * leaves the user unpaid, and where closing leads. collect() and texts() walk the content view
 * depth first, so text lists follow layout order. next() reads the next started intent as a class
 * name, or as an action for implicit intents. offer() writes the after-intro setting before
 * building the screen, so each call's value applies to the screen it returns.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zipoapps.premium.base.startLikePro.StartLikeProActivity;
import com.zipoapps.premiumhelper.PremiumHelper;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.IntroActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MainActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.StartingActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import remoteconfig.PreferenceKeys;

/** The offer screen: the PremiumHelper stand-in showing the app's paywall views. */
@RunWith(RobolectricTestRunner.class)
public class OfferScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Adds a parent before its children, in child order, so the list matches top-to-bottom layout
     * order.
     */
    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static List<String> texts(Activity a) {
        List<TextView> views = new ArrayList<>();
        collect(a.findViewById(android.R.id.content), views);
        List<String> texts = new ArrayList<>();
        // isShown is false for a view or any of its parents that is hidden, so only visible texts
        // are kept.
        for (TextView v : views) if (v.isShown()) texts.add(v.getText().toString());
        return texts;
    }

    private static String next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Gives null when nothing started, the action for an implicit intent such as a link, and
        // the class name otherwise.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void premiumButtonOpensTheOfferWhosePurchaseLeavesTheUserUnpaid() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_premium).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        StartLikeProActivity offer = Robolectric.buildActivity(StartLikeProActivity.class, intent).setup().get();
        assertEquals(List.of("Go Premium", "All mixes and samples, no ads", "Lifetime", "Discount", "Free trial",
                "Best value", "Prices show once the store is reachable", "Continue", "Terms of Use & Privacy Policy"),
                texts(offer));

        List<TextView> views = new ArrayList<>();
        collect(offer.findViewById(android.R.id.content), views);
        // The legal line is last in layout order; its two ClickableSpans, in text order, open the
        // terms and then the privacy policy.
        TextView legal = views.get(views.size() - 1);
        ClickableSpan[] links = ((Spanned) legal.getText()).getSpans(0, legal.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(legal);
        assertEquals(app.getString(R.string.ph_terms_url), shadowOf(offer).getNextStartedActivity().getDataString());
        links[1].onClick(legal);
        assertEquals(app.getString(R.string.ph_privacy_policy_url), shadowOf(offer).getNextStartedActivity().getDataString());

        offer.findViewById(R.id.ph_purchase_button).performClick();
        assertFalse(PremiumHelper.getInstance().d.i());
        assertEquals(app.getString(R.string.ph_purchase_not_completed), ShadowToast.getTextOfLatestToast());
        // A purchase that does not complete shows the not-completed toast and leaves the screen
        // open.
        assertFalse(offer.isFinishing());

        offer.findViewById(R.id.ph_close_button).performClick();
        assertTrue(offer.isFinishing());
        // Closed from the main screen's offer, the screen finishes without starting anything,
        // unlike after the intro.
        assertEquals(null, next(offer));
    }

    private StartLikeProActivity offer(boolean startLikePro, boolean afterIntro) {
        PremiumHelper.getInstance().i.put(PreferenceKeys.PH_SHOW_START_LIKE_PRO_AFTER_INTRO, afterIntro);
        Intent intent = new Intent(app, StartLikeProActivity.class);
        // Without startLikePro no screen-type extra is added at all.
        if (startLikePro) intent.putExtra("premium_screen_type", ja.b_2.START_LIKE_PRO);
        return Robolectric.buildActivity(StartLikeProActivity.class, intent).setup().get();
    }

    private static String tagVisibility(Activity a) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.ph_price_tag_lifetime, R.id.ph_price_tag_discounted, R.id.ph_price_tag_trial,
                R.id.ph_price_tag_default}) {
            // One character per tag, in the fixed order lifetime, discounted, trial, default: 'V'
            // if visible, '-' otherwise, so "--VV" means only trial and default show.
            s.append(a.findViewById(id).getVisibility() == View.VISIBLE ? 'V' : '-');
        }
        return s.toString();
    }

    @Test
    public void priceTagsAndTheShownBeforeIntroFlagFollowTheScreenType() {
        SharedPreferences flow = app.getSharedPreferences("onboarding_indicator_flow", 0);
        assertEquals("VVVV", tagVisibility(offer(false, true)));
        assertFalse(flow.contains("custom_paywall_shown_before_intro"));

        // With the screen type and the after-intro setting only trial and default show, and the
        // flag stays unwritten. With the setting false, all four show and the flag is stored as
        // true.
        assertEquals("--VV", tagVisibility(offer(true, true)));
        assertFalse(flow.contains("custom_paywall_shown_before_intro"));

        assertEquals("VVVV", tagVisibility(offer(true, false)));
        assertTrue(flow.getBoolean("custom_paywall_shown_before_intro", false));
    }

    @Test
    public void afterOnboardingTheOfferClosesToTheMainActivity() {
        PremiumHelper.getInstance().i.put(PreferenceKeys.PH_SHOW_START_LIKE_PRO_AFTER_INTRO, true);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Three continue clicks go through the intro, whose next intent asks for the
        // start-like-pro screen type.
        for (int i = 0; i < 3; i++) intro.findViewById(R.id.buttonContinue).performClick();
        Intent intent = shadowOf(intro).getNextStartedActivity();
        assertEquals(ja.b_2.START_LIKE_PRO, intent.getSerializableExtra("premium_screen_type"));

        StartLikeProActivity offer = Robolectric.buildActivity(StartLikeProActivity.class, intent).setup().get();
        offer.findViewById(R.id.ph_close_button).performClick();
        // Closed after onboarding, the offer starts StartingActivity and finishes itself.
        assertEquals(StartingActivity.class.getName(), next(offer));
        assertTrue(offer.isFinishing());
    }
}
