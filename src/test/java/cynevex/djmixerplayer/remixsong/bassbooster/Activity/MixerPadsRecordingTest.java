/*
 * Robolectric tests for the mixer's drum pads, dub pads and recording. setUp resets mixer state
 * through NewMixerActivityTest.resetMixer and grants RECORD_AUDIO. take() runs a whole recording:
 * it makes sure the left deck is playing, taps REC, fills the recorder's output file with
 * HostMedia.writeWav, advances the main looper clock and taps REC again. It then registers the
 * file's duration with the shadow metadata retriever. Pad checks compare the DataSource of the
 * shadow MediaPlayer with the asset or file that is expected.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import app.audio.listeners.BeatPlayer;
import app.audio.listeners.RecordingPanel;
import app.ui.dialog.RenameSheet;
import cynevex.djmixerplayer.remixsong.bassbooster.HostMedia;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import host.MediaStoreProvider;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The mixer's drum pads, dub pads and microphone recording. */
@RunWith(RobolectricTestRunner.class)
public class MixerPadsRecordingTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        NewMixerActivityTest.resetMixer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    private NewMixerActivity open(Intent intent) {
        return Robolectric.buildActivity(NewMixerActivity.class, intent).setup().get();
    }

    /**
     * The DataSource includes the asset's file descriptor, offset and length, so it equals what
     * the pad player was given for that asset.
     */
    private DataSource asset(String name) throws IOException {
        try (AssetFileDescriptor a = app.getAssets().openFd(name)) {
            return DataSource.toDataSource(a.getFileDescriptor(), a.getStartOffset(), a.getLength());
        }
    }

    private static DataSource playing(BeatPlayer drums) {
        // Idling runs the posted prepare and start work before the player is checked and its
        // DataSource read.
        ShadowLooper.idleMainLooper();
        assertTrue(drums.player.isPlaying());
        return shadowOf(drums.player).getDataSource();
    }

    private static void touch(View v) {
        // A single ACTION_DOWN at (1,1) is enough for a dub pad. The first touch starts its player
        // and a second touch stops it.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    /** REC with the left deck playing, seconds of microphone, REC again; the file is what the recorder writes. */
    private static File take(NewMixerActivity mixer, int seconds) throws IOException {
        // REC is refused without playback, so the left deck is started first unless it is already
        // playing.
        if (mixer.leftPlayer == null || !mixer.leftPlayer.isPlaying()) mixer.findViewById(R.id.ibTrackLeftPlay).performClick();
        mixer.findViewById(R.id.btnRecordRec).performClick();
        File file = mixer.recordFeature.getOutputFile();
        HostMedia.writeWav(file, seconds * 1000, 300);
        // The clock moves half a second past the take's length, so a 9 s take advances 9500 ms and
        // the REC label reads "00:09".
        ShadowLooper.idleMainLooper(seconds * 1000L + 500, TimeUnit.MILLISECONDS);
        mixer.findViewById(R.id.btnRecordRec).performClick();
        // The shadow retriever does not decode files, so the duration key is registered for this
        // path from MediaStoreProvider.durationMs.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(MediaStoreProvider.durationMs(file)));
        return file;
    }

    @Test
    public void padsPlayAndATakeIsSavedUnderItsNameOrOpenedInTheRingtoneMaker() throws Exception {
        NewMixerActivity mixer = NewMixerActivityTest.openWithSample();
        // The left secondary button shows the drum pad panel, and pad 3 plays drum_03.wav.
        mixer.findViewById(R.id.ivLeftSecondary).performClick();
        assertTrue(mixer.findViewById(R.id.drumPadsPanel).isShown());
        mixer.findViewById(R.id.ll_drum_pad3).performClick();
        assertEquals(asset("drum_03.wav"), playing(mixer.drumPadsFeature));

        // The primary button swaps panels, showing the dub pads and hiding the drum pads.
        mixer.findViewById(R.id.ivLeftPrimary).performClick();
        assertTrue(mixer.findViewById(R.id.dubPadsPanel).isShown());
        assertFalse(mixer.findViewById(R.id.drumPadsPanel).isShown());
        touch(mixer.findViewById(R.id.xylophone0));
        assertTrue(mixer.dubPadsFeature.players[0].isPlaying());
        touch(mixer.findViewById(R.id.xylophone0));
        assertFalse(mixer.dubPadsFeature.players[0].isPlaying());

        mixer.findViewById(R.id.btnRecordRec).performClick();
        // REC without a playing deck only shows the needs-playback toast.
        assertEquals(mixer.getString(R.string.mixer_record_needs_playback), ShadowToast.getTextOfLatestToast());
        RecordingPanel rec = mixer.recordFeature;
        File first = take(mixer, 9);
        assertEquals("00:09", rec.btnRecordRec.getText().toString());
        mixer.findViewById(R.id.ibRecordSave).performClick();
        ShadowLooper.idleMainLooper();
        // Saving opens the rename sheet by tag. Confirming moves the take to "My take.mp3" in the
        // recording folder under the public Music directory, and the temporary file is deleted.
        RenameSheet sheet = (RenameSheet) mixer.getSupportFragmentManager().findFragmentByTag("RecordingNameSheet");
        ((EditText) sheet.requireView().findViewById(R.id.inputField)).setText("My take");
        sheet.requireView().findViewById(R.id.confirmButton).performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), mixer.getString(R.string.recording_name));
        assertTrue(new File(folder, "My take.mp3").exists());
        assertFalse(first.exists());

        File second = take(mixer, 9);
        // Exporting a 9 s take opens the ringtone maker with the take's path and a flag marking it
        // as a temporary recording.
        mixer.findViewById(R.id.ibRecordExport).performClick();
        Intent edit = shadowOf(mixer).getNextStartedActivity();
        assertEquals(RingtoneMakerActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(second.getAbsolutePath(), edit.getStringExtra("extra_start_audio_path"));
        assertTrue(edit.getBooleanExtra("extra_start_is_temp_recording", false));
    }

    @Test
    public void drumPadsCountFromOneAndTheOctaveShiftPlaysTheSoundTwelveFurther() throws Exception {
        NewMixerActivity mixer = NewMixerActivityTest.openWithSample();
        mixer.findViewById(R.id.ivLeftSecondary).performClick();
        mixer.findViewById(R.id.ll_drum_pad1).performClick();
        assertEquals(asset("drum_01.wav"), playing(mixer.drumPadsFeature));
        // The dub pad button shifts the pads by twelve: pad 1 then plays drum_13 and pad 12 plays
        // drum_24.
        mixer.findViewById(R.id.iv_dub_pad).performClick();
        mixer.findViewById(R.id.ll_drum_pad1).performClick();
        assertEquals(asset("drum_13.wav"), playing(mixer.drumPadsFeature));
        mixer.findViewById(R.id.ll_drum_pad12).performClick();
        assertEquals(asset("drum_24.wav"), playing(mixer.drumPadsFeature));

        // Sounds from a folder of one: pad 1 plays it; shifted, pad 1 asks for a sound the folder lacks.
        File dir = new File(app.getFilesDir(), "kit");
        File kick = HostMedia.writeWav(new File(dir, "kick.wav"), 500, 80);
        // With fromAsset false, the pads load their sounds from the folder in the path extra,
        // which holds only kick.wav.
        NewMixerActivity folder = open(new Intent(app, NewMixerActivity.class).putExtra("fromAsset", false).putExtra("path", dir.getPath()));
        folder.findViewById(R.id.ivLeftSecondary).performClick();
        folder.findViewById(R.id.ll_drum_pad1).performClick();
        assertEquals(DataSource.toDataSource(kick.getAbsolutePath()), playing(folder.drumPadsFeature));
        folder.findViewById(R.id.iv_dub_pad).performClick();
        folder.findViewById(R.id.ll_drum_pad1).performClick();
        // Shifted, pad 1 asks for the thirteenth sound, which the one-file folder lacks, so only a
        // toast is shown.
        assertEquals(folder.getString(R.string.please_enter_valid_number), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShortTakeStaysOutOfTheRingtoneMakerAndANewTakeReplacesAnUnsavedOne() throws Exception {
        NewMixerActivity mixer = NewMixerActivityTest.openWithSample();
        File shortTake = take(mixer, 5);
        mixer.findViewById(R.id.ibRecordExport).performClick();
        // A 5 s take is under the 8 s minimum named in the toast, so export shows the toast and
        // starts nothing.
        assertEquals(mixer.getString(R.string.mixer_recording_too_short, 8), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(mixer).getNextStartedActivity());

        Thread.sleep(1000); // take files are named to the (real) second
        File next = take(mixer, 9);
        // Recording again without saving deletes the earlier unsaved take and keeps the new file.
        assertFalse(shortTake.exists());
        assertTrue(next.exists());
    }
}
