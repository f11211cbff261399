/*
 * Covers app start in three tests: the onboarding path from the launcher splash through the intro
 * pager to home, and the skip to home on a later launch. It also maps every home button to the
 * screen it starts, and checks the permission request that home makes on creation. Started screens
 * are observed through Robolectric's queue of started activities rather than by running them.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.Songlist_tiktik;
import cynevex.djmixerplayer.remixsong.bassbooster.MusicMainActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Nameringtone.CreateRingtone;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import cynevex.djmixerplayer.remixsong.bassbooster.beatepack.CNX_DrumActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start: splash, onboarding, home and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Reads and consumes the next started intent, returning its target class name or null when
     * nothing was started.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void onboardingCompletesAndOpensHomeThenIsSkipped() {
        Application app = RuntimeEnvironment.getApplication();
        // Uses the launcher's own intent, so the splash opens as it would on a real first launch.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(PHSplashActivity.class, launch).setup().get();
        assertEquals(IntroActivity.class.getName(), next(splash));

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        View button = intro.findViewById(R.id.buttonContinue);
        // Two clicks move the pager from page 0 to page 2 and start nothing.
        button.performClick();
        button.performClick();
        assertEquals(2, intro.viewPager.getCurrentItem());
        assertNull("pages before the last only step on", next(intro));
        // The click on the last page posts its work, so the looper is idled before home's intent
        // is looked for.
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(StartingActivity.class.getName(), next(intro));
        assertTrue(intro.isFinishing());

        // A new splash after the intro was completed goes straight to home.
        Activity second = Robolectric.buildActivity(PHSplashActivity.class, launch).setup().get();
        assertEquals(StartingActivity.class.getName(), next(second));
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        StartingActivity home = Robolectric.buildActivity(StartingActivity.class).setup().get();
        // The ids and screens arrays are parallel. Both btnLibrary and ivSettings open
        // MusicMainActivity, while ivLogo opens Settings.
        int[] ids = {R.id.btnMakeAMixtape, R.id.btnMixer, R.id.btnRecord, R.id.btnBrowse, R.id.btnLibrary,
                R.id.ivSettings, R.id.ivLogo, R.id.startButton};
        Class<?>[] screens = {MainActivity.class, Songlist_tiktik.class, CreateRingtone.class,
                MyCreationActivity.class, MusicMainActivity.class, MusicMainActivity.class, SettingsActivity.class,
                CNX_DrumActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), next(home));
        }
    }

    @Test
    public void homeAsksForPermissionsOnlyWhileOneIsMissing() {
        StartingActivity home = Robolectric.buildActivity(StartingActivity.class).setup().get();
        // A fresh app holds none of the permissions, so home requests some on creation.
        assertNotNull(shadowOf(home).getLastRequestedPermission());

        // Once exactly the list home reports is granted, a new home requests nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartingActivity.getRequiredPermissions());
        StartingActivity granted = Robolectric.buildActivity(StartingActivity.class).setup().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }
}
