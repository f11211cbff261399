/*
 * Opens SettingsActivity from the home logo and checks what each row does, either through the
 * intent it starts or through the shared preference it writes. Each picker is read back on a
 * second opening to show that the stored choice is marked. A second test toggles the purchase
 * state and checks that the premium row and its text change only after the activity resumes.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.zipoapps.premium.base.startLikePro.StartLikeProActivity;
import com.zipoapps.premiumhelper.PremiumHelper;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Settings (home's logo): version, rows and the rows that follow the purchase state. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Robolectric's started-activity queue is consumed as it is read, so each call returns only
     * the intent started since the previous call, or null.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the row's picker, checks which item it marks, and picks another. */
    private static void pick(View row, int expectChecked, int choose) {
        // The checked position shows what is stored now. Clicking another item is what writes the
        // new choice.
        row.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(expectChecked, dialog.getListView().getCheckedItemPosition());
        dialog.getListView().performItemClick(null, choose, choose);
    }

    @Test
    public void logoOpensSettingsWhoseRowsAct() {
        StartingActivity home = Robolectric.buildActivity(StartingActivity.class).setup().get();
        home.findViewById(R.id.ivLogo).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next(home)).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // home's permission request
        assertEquals("1.0", settings.versionText.getText().toString());

        settings.shareRow.performClick();
        // Share opens through a chooser, so the actual send intent sits in EXTRA_INTENT.
        Intent share = next(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends in the store query for this app's own package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + settings.getPackageName()));

        settings.feedbackRow.performClick();
        Intent mail = next(settings);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        settings.premiumRow.performClick();
        Intent offer = next(settings);
        assertEquals(StartLikeProActivity.class.getName(), offer.getComponent().getClassName());
        // The source extra tells the offer screen which row opened it: "settings" here and
        // "remove_ads" for the next row.
        assertEquals("settings", offer.getStringExtra("source"));
        settings.removeAdsRow.performClick();
        assertEquals("remove_ads", next(settings).getStringExtra("source"));

        settings.rateRow.performClick();
        settings.policyRow.performClick();
        assertNull("the stand-in's rate and policy prompts show nothing", next(settings));

        SharedPreferences theme = settings.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        // The default marks item 0. Picking 2 stores the theme_three drawable id, and the next
        // opening marks 2, which shows the value is read back.
        pick(settings.themeRow, 0, 2);
        assertEquals(R.drawable.theme_three, theme.getInt("THEME_WALLPAPER", 0));
        pick(settings.themeRow, 2, 1);
        assertEquals(R.drawable.theme_two, theme.getInt("THEME_WALLPAPER", 0));

        SharedPreferences speech = settings.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Language item 0 is "en" and item 1 is "fr", stored under "lng" in a separate preferences
        // file.
        pick(settings.languageRow, 0, 1);
        assertEquals("fr", speech.getString("lng", null));
        pick(settings.languageRow, 1, 0);
        assertEquals("en", speech.getString("lng", null));

        settings.findViewById(R.id.btnBack).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void premiumRowFollowsThePurchaseOnEveryResume() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        assertEquals(View.VISIBLE, settings.premiumRow.getVisibility());
        assertEquals(settings.getString(R.string.goPremium), settings.premiumText.getText().toString());

        // Flipping the purchase state alone changes nothing on screen; the pause and resume that
        // follow make the activity read it again.
        PremiumHelper.getInstance().d.setHasActivePurchase(true);
        controller.pause().resume();
        assertEquals(View.GONE, settings.premiumRow.getVisibility());
        assertEquals(settings.getString(R.string.premium_available_text), settings.premiumText.getText().toString());

        PremiumHelper.getInstance().d.setHasActivePurchase(false);
        controller.pause().resume();
        assertEquals(View.VISIBLE, settings.premiumRow.getVisibility());
    }
}
