/*
 * Exercises the DJ mixer activity: loading decks from a preloaded sample or from the track picker,
 * playing them, remembering chosen panels across recreation, mapping equalizer band bars and the
 * volume bar onto each deck, and reporting a happy moment after time spent mixing. resetMixer,
 * which MixerPerformanceTest also uses, runs before each test because deck and loop state are
 * process-wide. Robolectric's Equalizer has no band level range, so withRange sets one on each
 * equalizer before its bars move, and again on the new equalizers after a recreate.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import app.clicks2.PlaybackState;
import app.playback.PermissionUtils;
import cynevex.djmixerplayer.remixsong.bassbooster.HostMedia;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import java.io.File;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/** The DJ mixer screen: decks, track loading, play, panels, equalizer and volume. */
@RunWith(RobolectricTestRunner.class)
public class NewMixerActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        resetMixer();
    }

    /** The host's media, animations off and an empty mixer, as each mixer test starts. */
    static void resetMixer() {
        HostMedia.install();
        // Animations off, as on a test device: the spinning disks would otherwise move Robolectric's clock.
        ValueAnimator.setDurationScale(0f);
        // The decks live in process-wide state; each test starts from an empty mixer.
        PlaybackState.INSTANCE.reset();
        // The loop state held on the companion object is cleared with the decks, so no loop
        // carries over into the next mixer.
        NewMixerActivity.Companion.setLooperState(null);
    }

    /** Opened as the audio samples' "Mix" opens it: a sample preloaded on the left deck. */
    static NewMixerActivity openWithSample() {
        return controllerWithSample().get();
    }

    private static ActivityController<NewMixerActivity> controllerWithSample() {
        Context app = RuntimeEnvironment.getApplication();
        // The sample is given as an android.resource URI of the raw blue_horizon resource, with
        // the name the left deck should show.
        Intent intent = new Intent(app, NewMixerActivity.class)
                .putExtra("extra_preload_left_audio_path", "android.resource://" + app.getPackageName() + "/" + R.raw.blue_horizon)
                .putExtra("extra_preload_left_audio_name", "Blue Horizon");
        return Robolectric.buildActivity(NewMixerActivity.class, intent).setup();
    }

    private static SeekBar bar(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The device's band level range, which Robolectric's Equalizer does not have. */
    private static Equalizer withRange(Equalizer eq, int min, int max) {
        // Sets the range through the generic parameter call, and returns the same equalizer for
        // chaining.
        eq.setParameter(new int[]{Equalizer.PARAM_LEVEL_RANGE}, new short[]{(short) min, (short) max});
        return eq;
    }

    @Test
    public void decksLoadAndPlayAndTheEqualizerAndVolumeActOnThem() throws Exception {
        ActivityController<NewMixerActivity> c = controllerWithSample();
        NewMixerActivity mixer = c.get();
        assertEquals("Blue Horizon", ((TextView) mixer.findViewById(R.id.tvTrackLeftName)).getText().toString());
        // The preloaded deck plays without anything being picked.
        mixer.findViewById(R.id.ibTrackLeftPlay).performClick();
        assertTrue(mixer.leftPlayer.isPlaying());

        mixer.findViewById(R.id.ivTrackRightAdd).performClick();
        // The right add button starts BrowseActivity for a result.
        Intent pick = shadowOf(mixer).getNextStartedActivityForResult().intent;
        assertEquals(BrowseActivity.class.getName(), pick.getComponent().getClassName());
        // A 3 s file in Music; the deck's name comes from selected_music_name, not from the file
        // name.
        File song = HostMedia.writeWav(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "beat.wav"), 3000, 440);
        shadowOf(mixer).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("selected_music_path", song.getPath()).putExtra("selected_music_name", "Beat"));
        assertEquals("Beat", ((TextView) mixer.findViewById(R.id.tvTrackRightName)).getText().toString());
        mixer.findViewById(R.id.ibTrackRightPlay).performClick();
        assertTrue(mixer.leftPlayer.isPlaying() && mixer.rightPlayer.isPlaying());

        // The right deck's EQ tab shows its five bands; a band sets that deck's equalizer only.
        mixer.findViewById(R.id.ivRightEq).performClick();
        // The bands must be shown on screen, not just present: isShown needs every parent visible.
        for (int id : mixer.equalizerFeature.getRightBandIds()) assertTrue(mixer.findViewById(id).isShown());
        Equalizer right = withRange(mixer.equalizerFeature.getRightEqualizer(), -1500, 1500);
        Equalizer left = withRange(mixer.equalizerFeature.getLeftEqualizer(), -1500, 1500);
        // Bar 2 drives equalizer band 1 (bars count from 1, bands from 0); 2700 on a bar centred
        // at 1500 gives +1200 mB, inside ±1500.
        bar(mixer, R.id.seekbar_right_band_2).setProgress(2700);
        assertEquals(1200, right.getBandLevel((short) 1));
        // The left deck's same band is untouched and stays at 0.
        assertEquals(0, left.getBandLevel((short) 1));

        // The left deck's volume bar (MIX tab): a quarter of the bar is half volume.
        mixer.findViewById(R.id.ivLeftMix).performClick();
        // 750 gives 0.5 here, and 600 gives 0.4 in a later test; both fit progress ÷ 1500.
        bar(mixer, R.id.eqSeekLeft).setProgress(750);
        assertEquals(0.5f, shadowOf(mixer.leftPlayer).getLeftVolume(), 0.001f);
        // Only the left deck's volume changes; the right stays at full.
        assertEquals(1f, shadowOf(mixer.rightPlayer).getLeftVolume(), 0.001f);

        // Recreated (rotation): the kept players get new equalizers, the old ones are released.
        c.recreate();
        mixer = c.get();
        // Neither old equalizer is still among Robolectric's live audio effects, so both were
        // released.
        assertFalse(ShadowAudioEffect.getAudioEffects().contains(left) || ShadowAudioEffect.getAudioEffects().contains(right));
        // The new equalizers need the range set again.
        right = withRange(mixer.equalizerFeature.getRightEqualizer(), -1500, 1500);
        left = withRange(mixer.equalizerFeature.getLeftEqualizer(), -1500, 1500);
        bar(mixer, R.id.seekbar_left_band_1).setProgress(2000);
        // 2000 − 1500 = +500 mB, on left band 0 only.
        assertEquals(500, left.getBandLevel((short) 0));
        assertEquals(0, right.getBandLevel((short) 0));
    }

    @Test
    public void chosenPanelsComeBackAndTheLastUsedEqualizerSideWins() {
        ActivityController<NewMixerActivity> c = Robolectric.buildActivity(NewMixerActivity.class).setup();
        NewMixerActivity mixer = c.get();
        // Defaults: the cue panel on the left and EQ on the right.
        assertTrue(mixer.findViewById(R.id.leftCuePanel).isShown());
        assertTrue(mixer.findViewById(R.id.rightEqPanel).isShown());

        mixer.findViewById(R.id.ivLeftLoop).performClick();
        mixer.findViewById(R.id.ivRightMix).performClick();
        // Recreation restores each side's chosen panel and its selected tab.
        c.recreate();
        mixer = c.get();
        assertTrue(mixer.findViewById(R.id.leftLoopPanel).isShown());
        assertFalse(mixer.findViewById(R.id.leftCuePanel).isShown());
        assertTrue(mixer.findViewById(R.id.rightMixPanel).isShown());
        assertTrue(mixer.findViewById(R.id.ivRightMix).isSelected());
        assertFalse(mixer.findViewById(R.id.ivRightEq).isSelected());
        // Replaying the tabs does not change what was chosen last.
        assertEquals(NewMixerActivity.PanelType.MIX, mixer.getLastPanel());
        assertNull(mixer.getLastSide());

        // Both sides on EQ: the side whose EQ tab was used last shows its equalizer after recreation.
        mixer.findViewById(R.id.ivRightEq).performClick();
        mixer.findViewById(R.id.ivLeftEq).performClick();
        c.recreate();
        mixer = c.get();
        assertTrue(mixer.findViewById(R.id.includeEqualizerLeft).isShown());
        assertFalse(mixer.findViewById(R.id.includeEqualizerRight).isShown());
    }

    @Test
    public void bandBarsGiveMillibelsWithinTheDeviceRangeAndCheckedBarsMoveTogether() {
        NewMixerActivity mixer = openWithSample();
        mixer.findViewById(R.id.ibTrackLeftPlay).performClick();
        mixer.findViewById(R.id.ivLeftEq).performClick();
        // A narrower ±1200 range, so the clamping below shows.
        Equalizer eq = withRange(mixer.equalizerFeature.getLeftEqualizer(), -1200, 1200);

        // The bar's centre (1500) is 0 mB; the level is clamped to the device's range.
        SeekBar band1 = bar(mixer, R.id.seekbar_left_band_1);
        band1.setProgress(2000);
        assertEquals(500, eq.getBandLevel((short) 0));
        // 3000 would give +1500 mB, clamped to 1200.
        band1.setProgress(3000);
        assertEquals(1200, eq.getBandLevel((short) 0));
        // 0 would give −1500 mB, clamped to −1200.
        band1.setProgress(0);
        assertEquals(-1200, eq.getBandLevel((short) 0));

        // Bands 2 and 3 and the volume checked: moving band 2 moves the other two to the same share of their bar.
        for (int id : new int[]{R.id.cb_eqSync_left_2, R.id.cb_eqSync_left_3, R.id.cb_eqSync_left_6}) {
            ((CheckBox) mixer.findViewById(id)).setChecked(true);
        }
        // 600 on bar 2 is −900 mB; bar 3 follows to 600 and so reads −900 on band 2.
        bar(mixer, R.id.seekbar_left_band_2).setProgress(600);
        assertEquals(600, bar(mixer, R.id.seekbar_left_band_3).getProgress());
        assertEquals(-900, eq.getBandLevel((short) 2));
        // Bar 4 was not checked and stays at its centre, 1500.
        assertEquals(1500, bar(mixer, R.id.seekbar_left_band_4).getProgress());
        // The checked volume bar, cb_eqSync_left_6, goes to 600 as well, which is 0.4 volume.
        assertEquals(600, bar(mixer, R.id.eqSeekLeft).getProgress());
        assertEquals(0.4f, shadowOf(mixer.leftPlayer).getLeftVolume(), 0.001f);
    }

    @Test
    @Config(instrumentedPackages = {"navigation", "cynevex.djmixerplayer.remixsong.bassbooster.Activity"}) // their clock reads follow Robolectric's clock
    public void twoMinutesInTheMixerMakeTheMainScreenReportAHappyMoment() {
        // Grants every permission PermissionUtils requires before MainActivity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.requiredPermissions());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The single-track entry starts the mixer; its intent is taken and started by hand.
        main.get().findViewById(R.id.single_track).performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NewMixerActivity.class.getName(), open.getComponent().getClassName());
        // Pause and stop, as when the mixer covers the main screen.
        main.pause().stop();

        ActivityController<NewMixerActivity> mixer = Robolectric.buildActivity(NewMixerActivity.class, open).setup();
        // Two minutes pass in the mixer on Robolectric's clock, which the instrumented packages
        // read.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        // finish before the lifecycle teardown, as when the user leaves the mixer.
        mixer.get().finish();
        mixer.pause().stop().destroy();
        // Main comes back through restart and resume, where the happy moment is expected to be
        // logged under the expected tag with the MainActivity name.
        main.restart().resume();
        assertTrue(ShadowLog.getLogsForTag("PremiumHelper").stream()
                .anyMatch(l -> l.msg.equals("onHappyMoment: Activity=MainActivity")));
    }
}
