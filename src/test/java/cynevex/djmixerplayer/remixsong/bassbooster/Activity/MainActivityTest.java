/*
 * Robolectric tests for the main screen's mix-of-the-day card, its share and play controls, and
 * the premium button. The card's pick is a MixerEvent from ComposeUtils.getDefaultPresets, and it
 * is stored as a day number plus a raw resource id in the "mix_of_day_prefs" preferences. The
 * tests seed or clear those preferences and call loadMixOfDay through getTracker to force a new
 * pick. They toggle paid state through PremiumHelper, then read back the title text and the play
 * icon's resource id.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;
import app.models.MixerEvent;
import app.playback.PermissionUtils;
import app.ui.ComposeUtils;
import com.zipoapps.premium.base.startLikePro.StartLikeProActivity;
import com.zipoapps.premiumhelper.PremiumHelper;
import cynevex.djmixerplayer.remixsong.bassbooster.HostMedia;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import java.io.InputStream;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen: mix of the day, its cards, the premium button. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HostMedia.install();
        shadowOf(app).grantPermissions(PermissionUtils.requiredPermissions());
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int today() {
        Calendar c = Calendar.getInstance();
        // This builds a yyyymmdd integer: year Y, month index 2 and day 7 give Y*10000 + 307.
        // Subtracting 1 always gives a different number, which is all a stale stored day needs.
        return c.get(Calendar.YEAR) * 10_000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private SharedPreferences mixPrefs() {
        return app.getSharedPreferences("mix_of_day_prefs", Context.MODE_PRIVATE);
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_mix_of_day_title)).getText().toString();
    }

    private static int icon(Activity a) {
        // This reads the resource id that the card's play ImageView drawable was created from.
        return shadowOf(((ImageView) a.findViewById(R.id.iv_mix_of_day_play)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void mixOfTheDayPlaysStopsSharesAndTheButtonsOpenTheirScreens() throws Exception {
        StartingActivity home = Robolectric.buildActivity(StartingActivity.class).setup().get();
        home.findViewById(R.id.btnMakeAMixtape).performClick();
        Intent open = next(home);
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        // The first permission the main screen asks for is POST_NOTIFICATIONS.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        int resId = mixPrefs().getInt("resId", -1);
        // The stored resId must belong to one of the default presets; get() throws if no preset
        // matches.
        MixerEvent pick = ComposeUtils.getDefaultPresets().stream().filter(m -> m.resId == resId).findFirst().get();
        assertEquals(pick.name, title(main));

        // Play switches the icon to pause, and the shuffle button stops playback and restores the
        // play icon.
        main.findViewById(R.id.iv_mix_of_day_play).performClick();
        assertEquals(R.drawable.ic_pause, icon(main));
        main.findViewById(R.id.iv_shuffle).performClick();
        assertEquals(R.drawable.iv_play, icon(main));

        main.findViewById(R.id.fl_mix_of_day).performClick();
        // The started intent carries the ACTION_SEND intent as EXTRA_INTENT.
        Intent send = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        try (InputStream shared = app.getContentResolver().openInputStream(uri);
             InputStream raw = app.getResources().openRawResource(resId)) {
            // The shared URI is served by the app's own provider, and its bytes must match the raw
            // resource of today's pick.
            assertArrayEquals(raw.readAllBytes(), shared.readAllBytes());
        }

        main.findViewById(R.id.btn_premium).performClick();
        assertEquals(StartLikeProActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.ai_effects).performClick();
        assertEquals(RingtoneMakerActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.mix_of_day).performClick();
        assertEquals(AudioSamplesActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void todaysStoredPickIsKeptUnlessItIsPremiumForAnUnpaidUser() {
        // commit() writes synchronously, so the new activity reads a premium pick stored for
        // today, and an unpaid user does not keep it.
        mixPrefs().edit().putInt("day", today()).putInt("resId", R.raw.jazzy_jazz).commit();
        MainActivity main = start();
        assertNotEquals("Jazzy Jazz", title(main));

        mixPrefs().edit().putInt("day", today()).putInt("resId", R.raw.jazzy_jazz).commit();
        PremiumHelper.getInstance().d.setHasActivePurchase(true);
        // Once paid, reloading keeps today's stored premium pick.
        main.getTracker().loadMixOfDay();
        assertEquals("Jazzy Jazz", title(main));

        // A stored day other than today forces a new pick, and the day is rewritten as today.
        mixPrefs().edit().putInt("day", today() - 1).putInt("resId", R.raw.disco_mix).commit();
        main.getTracker().loadMixOfDay();
        assertEquals(today(), mixPrefs().getInt("day", -1));
    }

    @Test
    public void anUnpaidUserIsNeverPickedAPremiumMixAndDoesNotSeeThePremiumButtonOncePaid() {
        MainActivity main = start();
        assertTrue(main.findViewById(R.id.btn_premium).isShown());
        for (int i = 0; i < 40; i++) {
            // Clearing the preferences before each load forces a fresh pick in every one of the 40
            // rounds.
            mixPrefs().edit().clear().commit();
            main.getTracker().loadMixOfDay();
            String name = title(main);
            // The picked name is passed as the failure message, and no premium preset may carry
            // that name.
            assertFalse(name, ComposeUtils.getDefaultPresets().stream().anyMatch(m -> m.premium && m.name.equals(name)));
        }
        PremiumHelper.getInstance().d.setHasActivePurchase(true);
        // A new activity is built after the purchase so that the premium button's visibility is
        // set at creation.
        MainActivity paid = start();
        assertFalse(paid.findViewById(R.id.btn_premium).isShown());
    }
}
