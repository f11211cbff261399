/*
 * Drives the DJ mixer's performance controls through Robolectric: cue pads, the beat loop and the
 * scratch disks, each checked against the MediaPlayer of the deck it belongs to. Most tests start
 * from playingMixer, which loads both decks through the track picker's result and presses play.
 * Time moves when advance bumps Robolectric's system clock, which the shadow players' positions
 * follow. The loop is moved off the main thread, so positionWithin polls the player while idling
 * the main looper, where seeks complete. Every test begins from NewMixerActivityTest.resetMixer,
 * because deck and loop state outlive a single activity.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import app.audio.listeners.SlipController;
import cynevex.djmixerplayer.remixsong.bassbooster.HostMedia;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import java.io.File;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The mixer's cue pads, beat loop and scratch disks. */
@RunWith(RobolectricTestRunner.class)
public class MixerPerformanceTest {

    @Before
    public void setUp() {
        // Shared with NewMixerActivityTest, so a deck or loop left by an earlier test cannot carry
        // into this one; the playback state it clears is process-wide.
        NewMixerActivityTest.resetMixer();
    }

    /** Both decks loaded through the track picker with a minute-long track each, and playing. */
    private static NewMixerActivity playingMixer() throws Exception {
        // setup() takes the activity through create, start and resume, so its buttons are live
        // before the clicks below.
        NewMixerActivity mixer = Robolectric.buildActivity(NewMixerActivity.class).setup().get();
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        // Each row is the add button, the play button, and a number that both names the WAV file
        // and is passed to HostMedia.writeWav; left and right use different numbers, so the decks
        // hold different files.
        int[][] sides = {{R.id.ivTrackLeftAdd, R.id.ibTrackLeftPlay, 220}, {R.id.ivTrackRightAdd, R.id.ibTrackRightPlay, 330}};
        for (int[] side : sides) {
            // The add click must come first: it starts the picker for a result, and receiveResult
            // below needs that very intent to route the answer back to the mixer.
            mixer.findViewById(side[0]).performClick();
            // 60_000 makes each track a minute long, enough for the later 5 s, 10 s and 20 s
            // advances without reaching its end.
            File song = HostMedia.writeWav(new File(music, "song" + side[2] + ".wav"), 60_000, side[2]);
            // The picker's answer carries only selected_music_path, and the deck loads from that
            // path.
            shadowOf(mixer).receiveResult(shadowOf(mixer).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("selected_music_path", song.getPath()));
            // Play is pressed after loading, so both decks are playing when the helper returns.
            mixer.findViewById(side[1]).performClick();
        }
        return mixer;
    }

    private static void advance(int millis) {
        // A playing deck is exactly this much further on afterwards: after advance(5000) it has
        // moved 5000 ms.
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }

    /** Waits (up to two seconds) for the loop worker's thread to bring the deck back into [from, to]. */
    private static int positionWithin(MediaPlayer player, int from, int to) throws InterruptedException {
        // At most 200 rounds of 10 ms, about two seconds of real time; the wait ends as soon as
        // the position is inside the inclusive range.
        for (int i = 0; i < 200 && (player.getCurrentPosition() < from || player.getCurrentPosition() > to); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(); // a seek completes on the main looper
        }
        // Returned even when the wait ran out, so the caller's assert reports the position
        // actually reached.
        return player.getCurrentPosition();
    }

    private static void touch(View disk, int action, double degrees) {
        // Both coordinates use half the width as radius, with angles clockwise from the top: 0°
        // gives (r, 0) and 90° gives (2r, r), the right edge.
        float r = disk.getWidth() / 2f;
        float x = r + (float) (Math.sin(Math.toRadians(degrees)) * r), y = r - (float) (Math.cos(Math.toRadians(degrees)) * r);
        disk.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void cuePadsLoopAndScratchActOnTheirDeck() throws Exception {
        NewMixerActivity mixer = playingMixer();
        MediaPlayer left = mixer.leftPlayer, right = mixer.rightPlayer;

        // Cue: an empty pad stores the position, a filled one jumps back to it; clear mode removes one.
        advance(5000);
        // Read at the 5 s mark; the pad's label below shows this position as 00:05.
        int cue = left.getCurrentPosition();
        mixer.findViewById(R.id.lyCueLeftA1).performClick();
        assertEquals("00:05", ((TextView) mixer.findViewById(R.id.tv_cueLeftA1)).getText().toString());
        advance(10_000);
        // Ten seconds later the same pad, now filled, seeks back; the seek lands on the main
        // looper, hence the idle before the check.
        mixer.findViewById(R.id.lyCueLeftA1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(cue, left.getCurrentPosition());
        mixer.findViewById(R.id.tv_cueClearLeft).performClick();
        // isShown is true only when the view and every parent are visible, so this confirms clear
        // mode revealed the pad's close icon.
        assertTrue(mixer.findViewById(R.id.iv_cueCloseLeftA1).isShown());
        mixer.findViewById(R.id.iv_cueCloseLeftA1).performClick();
        // Pad A1 is slot 0 of leftCuePositions; an emptied pad holds null, and using the close
        // icon also leaves clear mode.
        assertNull(mixer.cueFeature.leftCuePositions[0]);
        assertFalse(mixer.cueFeature.clearLeftActive);

        // A 4-beat loop (one step below the default 8) holds the left deck; OUT lets it go on.
        mixer.findViewById(R.id.ivLeftLoop).performClick();
        mixer.findViewById(R.id.ivSlipIconA).performClick();
        assertEquals("4", ((TextView) mixer.findViewById(R.id.tvCurrentSliptimeA)).getText().toString());
        mixer.findViewById(R.id.lySlipContinueA).performClick();
        // Read right after the loop starts and before any clock advance, so it is the deck's
        // reference point for the checks below.
        int anchor = mixer.looperFeature.anchorA;
        advance(3000);
        // Without the loop the deck would be about 3000 ms past the anchor after this advance,
        // above the +2000 bound; inside the bounds means it was pulled back.
        int held = positionWithin(left, anchor - 2000, anchor + 2000);
        assertTrue(held >= anchor - 2000 && held <= anchor + 2000);
        mixer.findViewById(R.id.tvOutA).performClick();
        assertFalse(mixer.looperFeature.isStaticA);
        // Released, the deck runs freely, so 5 s later it is at least 3000 ms past the anchor; the
        // short sleep and idle let any pending seek settle first.
        advance(5000);
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        assertTrue(left.getCurrentPosition() >= anchor + 3000);

        // Dragging the left disk clockwise seeks the left deck forward and plays the vinyl sounds; the right deck
        // plays on untouched; on release the left deck plays on.
        shadowOf(mixer.diskFeature.soundPool).notifyResourceLoaded(R.raw.vinyl_scratch, true);
        View disk = mixer.findViewById(R.id.rlDiskLeft);
        int before = left.getCurrentPosition(), rightBefore = right.getCurrentPosition();
        // Start of the scratch on the uptime clock, used at the end to predict how far the right
        // deck moved.
        long start = SystemClock.uptimeMillis();
        // Touching the disk at 90° stops the left deck at once.
        touch(disk, MotionEvent.ACTION_DOWN, 90);
        assertFalse(left.isPlaying());
        touch(disk, MotionEvent.ACTION_MOVE, 110);
        touch(disk, MotionEvent.ACTION_MOVE, 130);
        ShadowLooper.idleMainLooper(); // the seek completes there, and the deck plays on from it
        // The drag covers 40°, from 90° to 130°, and the deck is expected about 400 ms on, within
        // 100 ms either way.
        assertEquals(before + 400, left.getCurrentPosition(), 100);
        assertTrue(shadowOf(mixer.diskFeature.soundPool).wasResourcePlayed(R.raw.vinyl_scratch));
        touch(disk, MotionEvent.ACTION_UP, 130);
        assertTrue(left.isPlaying());
        assertTrue(right.isPlaying());
        // The right deck must have moved exactly as much as the clock since the first touch, so
        // the scratch neither sought nor paused it.
        assertEquals(rightBefore + SystemClock.uptimeMillis() - start, right.getCurrentPosition());
    }

    @Test
    public void cuePadsStoreOnlyWhileTheDeckPlaysAndComeBackOnReopen() throws Exception {
        // A mixer with no track loaded, so no deck is playing.
        NewMixerActivity mixer = Robolectric.buildActivity(NewMixerActivity.class).setup().get();
        mixer.findViewById(R.id.lyCueLeftA2).performClick();
        // Tapping a pad with nothing playing only raises the turn_on_playback toast.
        assertEquals(mixer.getString(R.string.turn_on_playback), ShadowToast.getTextOfLatestToast());
        // Clear mode does not arm without a cue.
        mixer.findViewById(R.id.tv_cueClearLeft).performClick();
        assertFalse(mixer.cueFeature.clearLeftActive);

        mixer = playingMixer();
        advance(2000);
        mixer.findViewById(R.id.lyCueRightB3).performClick();
        // Pad B3 is slot 7 of rightCuePositions; unboxing to int throws a NullPointerException if
        // the tap stored nothing.
        int stored = mixer.cueFeature.rightCuePositions[7];
        // The play button toggles, so this pauses the right deck.
        mixer.findViewById(R.id.ibTrackRightPlay).performClick();
        advance(4000);
        int paused = mixer.rightPlayer.getCurrentPosition();
        // Both a filled pad, B3, and an empty one, A1, are tried on the paused deck.
        mixer.findViewById(R.id.lyCueRightB3).performClick();
        mixer.findViewById(R.id.lyCueRightA1).performClick();
        assertEquals("a paused deck neither jumps nor stores", paused, mixer.rightPlayer.getCurrentPosition());
        assertNull(mixer.cueFeature.rightCuePositions[0]);

        // A fresh activity, with no reset in between, still reads slot 7 as stored: the cue
        // positions outlive the activity instance.
        NewMixerActivity reopened = Robolectric.buildActivity(NewMixerActivity.class).setup().get();
        assertEquals(stored, (int) reopened.cueFeature.rightCuePositions[7]);
    }

    @Test
    public void loopLengthsFollowTheTableAndStepDownUntilTheLoopStops() throws Exception {
        NewMixerActivity mixer = playingMixer();
        SlipController looper = mixer.looperFeature;
        // Both loop panels are opened so each deck's length buttons and its IN and OUT controls
        // can be used.
        mixer.findViewById(R.id.ivLeftLoop).performClick();
        mixer.findViewById(R.id.ivRightLoop).performClick();
        // 20 s in, each deck is far enough from the start that pulling back by up to 6000 ms stays
        // inside the track, at 14 000 ms or later.
        advance(20_000);
        // A length button sets its deck's length (1/4 beat on deck A, 16 beats on deck B); the worker pulls that
        // deck back by the table's time for the length once it passes the anchor by as much.
        int[][] cases = {{R.id.tv_0_25d, R.id.lySlipContinueA, R.id.tvOutA, 250}, {R.id.tv_16d, R.id.lySlipContinueB, R.id.tvOutB, 6000}};
        // Each row: the length button, the loop's start button, its OUT button, and the table's
        // time in ms; the table is not proportional to beats, since 1/4 beat gives 250 ms and 16
        // beats give 6000 ms.
        for (int[] c : cases) {
            mixer.findViewById(c[0]).performClick();
            mixer.findViewById(c[1]).performClick();
            boolean deckA = c[0] == R.id.tv_0_25d;
            MediaPlayer player = deckA ? mixer.leftPlayer : mixer.rightPlayer;
            int anchor = deckA ? looper.anchorA : looper.anchorB;
            advance(c[3]);
            // from and to are equal, so positionWithin waits for the exact value; for deck A after
            // advance(250) the deck must read anchorA − 250.
            assertEquals(anchor - c[3], positionWithin(player, anchor - c[3], anchor - c[3]));
            // OUT ends this deck's loop before the next row starts the other deck's.
            mixer.findViewById(c[2]).performClick();
        }
        // In a running loop, IN steps the length down; past the shortest length the loop stops.
        mixer.findViewById(R.id.tv_0_032d).performClick();
        mixer.findViewById(R.id.lySlipContinueA).performClick();
        // tvSlip_a is IN: in the running loop it steps the length down to 1/64, and the loop keeps
        // going.
        mixer.findViewById(R.id.tvSlip_a).performClick();
        assertEquals("1/64", looper.slipValueA);
        assertTrue(looper.isStaticA);
        // A second IN is past the shortest length.
        mixer.findViewById(R.id.tvSlip_a).performClick();
        assertFalse(looper.isStaticA);
    }

    @Test
    public void aLoopStartedAwayFromTheTappedTempoMovesItsAnchorByTheDifference() throws Exception {
        NewMixerActivity mixer = playingMixer();
        // 120 BPM tapped on each deck, heard at tempo 120% (144 BPM): each anchor goes 24 ms back.
        for (int i = 0; i < 4; i++, advance(500)) {
            // Four taps 500 ms apart on each deck, with left and right tapped at the same clock
            // instant, so both decks see the same intervals.
            mixer.findViewById(R.id.tvTapLeft).performClick();
            mixer.findViewById(R.id.tvTapRight).performClick();
        }
        ((SeekBar) mixer.findViewById(R.id.sbTempo)).setProgress(70);
        for (boolean deckA : new boolean[]{true, false}) {
            // Read just before the loop starts; it is the value the anchor is compared with below.
            int pos = (deckA ? mixer.leftPlayer : mixer.rightPlayer).getCurrentPosition();
            mixer.findViewById(deckA ? R.id.lySlipContinueA : R.id.lySlipContinueB).performClick();
            // The anchor is moved off the main thread, so this polls for up to about two seconds
            // until it differs from pos.
            for (int i = 0; i < 200 && (deckA ? mixer.looperFeature.anchorA : mixer.looperFeature.anchorB) == pos; i++) {
                Thread.sleep(10);
            }
            assertEquals(pos - 24, deckA ? mixer.looperFeature.anchorA : mixer.looperFeature.anchorB);
            // OUT releases this deck's loop, so the next pass starts with only the other deck
            // looping.
            mixer.findViewById(deckA ? R.id.tvOutA : R.id.tvOutB).performClick();
        }
    }
}
