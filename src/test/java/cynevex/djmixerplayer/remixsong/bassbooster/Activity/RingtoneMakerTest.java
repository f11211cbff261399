/*
 * Drives RingtoneMakerActivity under Robolectric the way a user would. Each test writes or copies
 * an audio file into the shared Music folder and opens the activity with that path. It then sets
 * the three-thumb range slider, either by synthesized touches or by applyValues, and plays, undoes
 * and saves through the name sheet. The saved ringtone is checked on disk through its duration,
 * its raw samples and its MediaStore row. After every UI step the main looper is idled so that
 * posted work has finished before anything is asserted.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import audio.SoundFile;
import cynevex.djmixerplayer.remixsong.bassbooster.HostMedia;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import cynevex.djmixerplayer.remixsong.bassbooster.View.TripleThumbSeekBar;
import host.MediaStoreProvider;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Ringtone maker: range, play, undo, fades and save. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneMakerTest {
    /**
     * Shared Music directory under Robolectric's external storage; every test puts its input song
     * here.
     */
    private final File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);

    @Before
    public void setUp() {
        // Runs before each test, ahead of every file write and activity launch that the tests
        // make.
        HostMedia.install();
    }

    private RingtoneMakerActivity open(int seconds) throws Exception {
        // The song length is passed in milliseconds, so open(40) writes a 40 000 ms WAV.
        return open(HostMedia.writeWav(new File(music, "song.wav"), seconds * 1000, 440));
    }

    /** Opened as the mixer's recording export opens it. */
    private RingtoneMakerActivity open(File song) throws Exception {
        // The temp-recording extra makes the activity open the file the same way the mixer's
        // export does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RingtoneMakerActivity.class)
                .putExtra("extra_start_audio_path", song.getPath())
                .putExtra("extra_start_is_temp_recording", true);
        RingtoneMakerActivity maker = Robolectric.buildActivity(RingtoneMakerActivity.class, intent).setup().get();
        // Lets the work posted during setup finish, so callers see the loaded track and the slider
        // range.
        shadowOf(Looper.getMainLooper()).idle();
        return maker;
    }

    /** Drags the thumb at from seconds to to seconds. */
    private static void drag(TripleThumbSeekBar bar, float from, float to) {
        // One down time for all three events makes them a single gesture, with events 50 ms apart;
        // y = 10 lies inside the bar.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xOf(bar, from), 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, xOf(bar, to), 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, xOf(bar, to), 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Maps seconds to a pixel on a track that starts half a thumb past the left padding and ends
     * half a thumb before the right padding. For example, with width 1000, no padding and a 40 px
     * thumb, start is 20 and end is 980, so 10 s on 0..40 gives 20 + 960 × 0.25 = 260.
     */
    private static float xOf(TripleThumbSeekBar bar, float seconds) {
        Context c = bar.getContext();
        // The inset is half of the wider of the two drawables, the thumb and the playhead.
        int thumb = Math.max(ContextCompat.getDrawable(c, R.drawable.ic_seekbar_thumb).getIntrinsicWidth(),
                ContextCompat.getDrawable(c, R.drawable.ringtone_playhead).getIntrinsicWidth());
        float start = bar.getPaddingLeft() + thumb / 2f;
        float end = bar.getWidth() - bar.getPaddingRight() - thumb / 2f;
        return start + (end - start) * (seconds - bar.getValueFrom()) / (bar.getValueTo() - bar.getValueFrom());
    }

    private static DialogFragment nameSheet(RingtoneMakerActivity maker) {
        // Save either shows the name sheet or refuses. When it refuses, no fragment carries the
        // tag and null is returned, as the final assertion relies on.
        maker.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) maker.getSupportFragmentManager().findFragmentByTag("RingtoneNameSheet");
    }

    private static short sample(RandomAccessFile wav, int index) throws Exception {
        // Samples are 16-bit values that follow a 44-byte header, so sample i starts at byte 44 +
        // 2i. RandomAccessFile reads big-endian, so the bytes are swapped to get the little-endian
        // WAV value.
        wav.seek(44 + 2L * index);
        return Short.reverseBytes(wav.readShort());
    }

    @Test
    public void cutsAFadedRangeOfARecordingWithPlayAndUndo() throws Exception {
        RingtoneMakerActivity maker = open(40);
        TripleThumbSeekBar bar = maker.rangeSlider;
        assertEquals(0f, bar.getValueFrom(), 0f);
        assertEquals(40f, bar.getValueTo(), 0.01f);
        assertEquals("0:40.0", maker.tvDuration.getText().toString());

        drag(bar, 0f, 10f);   // the playhead sits on the start thumb: it is moved off first
        // The start thumb moves from 0 to 5 s and the end thumb from 40 to 20 s, leaving 15 s,
        // shown as 0:15.0.
        drag(bar, 0f, 5f);
        drag(bar, 40f, 20f);
        assertEquals("0:15.0", maker.tvDuration.getText().toString());
        assertTrue(maker.btnUndo.isEnabled());

        maker.btnPlay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(maker.getPlaying());
        // Playback begins at the start thumb, 5 s, within 20 ms.
        assertEquals(5000, maker.mediaPlayer.getCurrentPosition(), 20);
        maker.btnPlay.performClick();

        // Undo reverts only the last drag, the end thumb, so the range is 5..40 s (35 s) until the
        // end is dragged back to 20.
        maker.btnUndo.performClick();
        assertEquals("0:35.0", maker.tvDuration.getText().toString());
        drag(bar, 40f, 20f);

        maker.cbFadeIn.setChecked(true);
        DialogFragment sheet = nameSheet(maker);
        ((EditText) sheet.requireView().findViewById(R.id.inputField)).setText("my tone");
        sheet.requireView().findViewById(R.id.confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File saved = new File(Environment.getExternalStorageDirectory(), "Ringtones/DJ Music Mixer/my tone.wav");
        assertEquals(15000, MediaStoreProvider.durationMs(saved), 130);   // whole frames of 128 ms
        try (RandomAccessFile wav = new RandomAccessFile(saved, "r")) {
            int early = 0;
            int later = 0;
            // With the 8000 Hz test WAVs, index 24000 is 3 s into the cut and past the 2 s fade,
            // so those samples should be near full strength, while the first 80 are still nearly
            // silent.
            for (int i = 0; i < 80; i++) {
                early = Math.max(early, Math.abs(sample(wav, i)));
                later = Math.max(later, Math.abs(sample(wav, 24000 + i)));
            }
            assertTrue(early < 100);   // the first 10 ms of a 2 s fade-in
            assertTrue(later > 7000);
        }
        // Confirming a valid name dismisses the sheet.
        assertNull(maker.getSupportFragmentManager().findFragmentByTag("RingtoneNameSheet"));

        // Two undos take back the repeated end drag and the start drag. The full 0..40 s range
        // returns, and it is too long to save.
        maker.btnUndo.performClick();
        maker.btnUndo.performClick();
        assertEquals("0:40.0", maker.tvDuration.getText().toString());
        assertNull(nameSheet(maker));
        assertEquals("A ringtone must be 8 to 30 seconds long", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cutsTheRecordersMpeg4TakeIntoAnMpeg4Ringtone() throws Exception {
        File take = new File(music, "take.mp3");   // 40 s of AAC in MPEG-4, named as the mixer's recorder names it
        try (InputStream in = getClass().getResourceAsStream("/take.mp3")) {
            Files.copy(in, take.toPath());
        }
        RingtoneMakerActivity maker = open(take);
        assertEquals("0:40.0", maker.tvDuration.getText().toString());
        // Sets the three thumb values directly, without touch, giving a 15 s range from 5 to 20.
        maker.rangeSlider.applyValues(5f, 5f, 20f, false, false);
        DialogFragment sheet = nameSheet(maker);
        ((EditText) sheet.requireView().findViewById(R.id.inputField)).setText("take tone");
        sheet.requireView().findViewById(R.id.confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File saved = new File(Environment.getExternalStorageDirectory(), "Ringtones/DJ Music Mixer/take tone.mp3");
        // The cut keeps the MPEG-4 container even though the file is named .mp3.
        assertEquals("MPEG-4", SoundFile.create(saved.getPath()).getFiletypeName());
        assertEquals(15000, MediaStoreProvider.durationMs(saved), 100);
        // The save adds a MediaStore row for the file, and its duration matches the length
        // measured from the file itself.
        try (Cursor row = maker.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"duration"}, "_data = ?", new String[]{saved.getPath()}, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(MediaStoreProvider.durationMs(saved), row.getLong(0));
        }
    }

    @Test
    public void saveTakesSnappedLengthsFromEightToThirtySeconds() throws Exception {
        RingtoneMakerActivity maker = open(40);
        // Spans just around both limits. Save snaps to 0.1 s first, so 7.94 becomes 7.9 (refused),
        // 7.96 becomes 8.0 (taken), 30.04 becomes 30.0 (taken) and 30.06 becomes 30.1 (refused).
        float[] spans = {7.94f, 7.96f, 30.04f, 30.06f};
        boolean[] accepted = {false, true, true, false};
        for (int i = 0; i < spans.length; i++) {
            maker.rangeSlider.applyValues(1f, 1f, 1f + spans[i], false, false);
            DialogFragment sheet = nameSheet(maker);
            assertEquals("span " + spans[i], accepted[i], sheet != null);
            if (sheet != null) {
                // Dismissed at once so that the next Save click starts with no sheet present.
                sheet.dismissNow();
            }
        }
        assertEquals(8.0f, RingtoneMakerActivity.snapToStep(7.96f), 0f);
        assertEquals(30.0f, RingtoneMakerActivity.snapToStep(30.04f), 0f);
    }

    @Test
    public void picksATrackBehindTheAdGateWhenOpenedWithout() throws Exception {
        // With no path extra, the activity shows its empty state instead of the editor.
        RingtoneMakerActivity maker = Robolectric.buildActivity(RingtoneMakerActivity.class).setup().get();
        assertEquals(View.VISIBLE, maker.emptyState.getVisibility());
        maker.findViewById(R.id.btnPickAudio).performClick();
        Intent pick = shadowOf(maker).getNextStartedActivityForResult().intent;
        assertEquals(BrowseActivity.class.getName(), pick.getComponent().getClassName());

        File song = HostMedia.writeWav(new File(music, "picked.wav"), 12000, 440);
        // Delivers the picker result; a 12 000 ms song puts the end thumb at 12 s.
        shadowOf(maker).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("selected_music_path", song.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, maker.editorLayout.getVisibility());
        assertEquals("picked.wav", maker.tvTitle.getText().toString());
        List<Float> values = maker.rangeSlider.getValues();
        assertEquals(12f, values.get(2), 0.01f);
        assertNotNull(maker.mediaPlayer);
    }
}
