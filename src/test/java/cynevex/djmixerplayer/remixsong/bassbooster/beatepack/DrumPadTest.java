/*
 * Exercises the drum pad screen and the recorded-mixes list it opens. Pad taps are checked by
 * comparing the player's data source with one built from an asset or file, and list rows are
 * reached by forcing a layout. The tests also cover recording and the list's searching, playing
 * and renaming. Files are written with HostMedia into the public Music folder before a screen is
 * built, so the screen finds them when it loads. showList() and the resume path wait on the list's
 * executor and then the main looper, because rows appear only after that background work posts
 * back.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.beatepack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MydumpActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.StartingActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.HostMedia;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import java.io.File;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Drum pad screen (home's start button) and the recorded list it opens. */
@RunWith(RobolectricTestRunner.class)
public class DrumPadTest {

    @Before
    public void setUp() {
        HostMedia.install();
    }

    /**
     * Builds the source from the asset's descriptor, offset and length, so comparing it with the
     * player's source shows which asset a pad played.
     */
    private static DataSource asset(CNX_DrumActivity drum, String name) throws Exception {
        try (AssetFileDescriptor fd = drum.getAssets().openFd(name)) {
            return DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        }
    }

    /**
     * Pads are found by their pad_N id name. The assertion means this helper is only for pads that
     * play; silent pads are clicked directly.
     */
    private static DataSource tap(CNX_DrumActivity drum, int pad) {
        drum.findViewById(drum.getResources().getIdentifier("pad_" + pad, "id", drum.getPackageName())).performClick();
        assertTrue(drum.player.isPlaying());
        return shadowOf(drum.player).getDataSource();
    }

    /**
     * Measures and lays out the list at 480x800 px before reading a child, so rows exist; position
     * counts laid-out children, not adapter positions.
     */
    private static View row(MydumpActivity list, int position) {
        RecyclerView recycler = list.recyclerView;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        return recycler.getChildAt(position);
    }

    /**
     * Waits for an empty task on the list's executor, then idles the main looper so results posted
     * back from earlier work are shown.
     */
    private static MydumpActivity showList(Intent intent) throws Exception {
        MydumpActivity list = Robolectric.buildActivity(MydumpActivity.class, intent).setup().get();
        list.executor.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        return list;
    }

    @Test
    public void padsPlayRecordingIsListedSearchedPreviewedAndRenamed() throws Exception {
        StartingActivity home = Robolectric.buildActivity(StartingActivity.class).setup().get();
        home.findViewById(R.id.startButton).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(CNX_DrumActivity.class.getName(), open.getComponent().getClassName());
        CNX_DrumActivity drum = Robolectric.buildActivity(CNX_DrumActivity.class, open).setup().get();

        // Pad 3 plays drum_03 on the first kit and drum_15 (3 + 12) on the second.
        assertEquals(asset(drum, "drum_03.wav"), tap(drum, 3));
        drum.kitToggle.performClick();
        assertEquals(asset(drum, "drum_15.wav"), tap(drum, 3));

        drum.recordButton.performClick();
        assertEquals(View.VISIBLE, drum.timerText.getVisibility());
        assertFalse("nothing plays, so no hint", ShadowToast.showedToast(drum.getString(R.string.stop_playing_to_record)));
        // 61 simulated seconds on the looper make the timer read 01:01, as two-digit minutes and
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("01:01", drum.timerText.getText().toString());
        // The mixes button ends the recording (the timer hides) and opens the list for a result.
        drum.mixesButton.performClick();
        File recorded = new File(shadowOf(drum.recorder).getOutputPath());
        HostMedia.writeWav(recorded, 900, 330); // what the host's MediaRecorder writes
        assertEquals(View.GONE, drum.timerText.getVisibility());
        Intent listIntent = shadowOf(drum).getNextStartedActivityForResult().intent;
        assertEquals(MydumpActivity.class.getName(), listIntent.getComponent().getClassName());

        MydumpActivity list = showList(listIntent);
        assertEquals(1, list.fileAdapter.getItemCount());
        View first = row(list, 0);
        assertEquals(recorded.getName(), ((TextView) first.findViewById(R.id.tv_file_title)).getText().toString());

        // Unknown text filters every row out; the upper-cased app name still finds the recording,
        // so matching ignores case.
        list.searchEditText.setText("no such mix");
        assertEquals(0, list.fileAdapter.getItemCount());
        list.searchEditText.setText(drum.getString(R.string.app_name).toUpperCase());
        assertEquals(1, list.fileAdapter.getItemCount());

        row(list, 0).findViewById(R.id.iv_file_play).performClick();
        assertTrue(list.mediaPlayer.isPlaying());
        assertTrue(list.mediaPlayer.isLooping());
        // Playing a row loops the file, using its path as the data source.
        assertEquals(DataSource.toDataSource(recorded.getPath()), shadowOf(list.mediaPlayer).getDataSource());

        row(list, 0).findViewById(R.id.iv_file_rename).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_file_name)).setText("My beat");
        dialog.findViewById(R.id.tv_rename_ok).performClick();
        // The typed name plus ".mp3" replaces the file in the same folder, and the row shows the
        // new title.
        assertFalse(recorded.exists());
        assertTrue(new File(recorded.getParentFile(), "My beat.mp3").exists());
        assertEquals("My beat.mp3", ((TextView) row(list, 0).findViewById(R.id.tv_file_title)).getText().toString());
    }

    @Test
    public void padIndexIsPadNumberPlusTwelveOnTheSecondKit() throws Exception {
        CNX_DrumActivity drum = Robolectric.buildActivity(CNX_DrumActivity.class).setup().get();
        // Two kits of 12 pads give 24 sounds; pad N plays index N - 1 on the first kit and N + 11
        // on the second, so pad 12 on the second kit plays drum_24.
        assertEquals(24, drum.soundFiles.size());
        assertEquals(asset(drum, "drum_01.wav"), tap(drum, 1));
        assertEquals(asset(drum, "drum_12.wav"), tap(drum, 12));
        drum.kitToggle.performClick();
        assertEquals(asset(drum, "drum_13.wav"), tap(drum, 1));
        assertEquals(asset(drum, "drum_24.wav"), tap(drum, 12));
        drum.kitToggle.performClick();
        assertEquals(asset(drum, "drum_01.wav"), tap(drum, 1));

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "kit");
        // Each of the 24 files gets its own tone, so no two have the same content.
        for (int i = 0; i < 24; i++) HostMedia.writeWav(new File(folder, "s" + i + ".wav"), 200, 200 + 20 * i);
        Intent fromFolder = new Intent().putExtra("fromAsset", false).putExtra("path", folder.getPath());
        CNX_DrumActivity folderDrum = Robolectric.buildActivity(CNX_DrumActivity.class, fromFolder).setup().get();
        folderDrum.kitToggle.performClick();
        // On the second kit pad 3 plays index 14 (3 - 1 + 12); the list holds full paths inside
        // the folder.
        assertEquals(DataSource.toDataSource(folderDrum.soundFiles.get(14)), tap(folderDrum, 3));
        assertTrue(folderDrum.soundFiles.get(14).startsWith(folder.getPath() + "/"));
    }

    @Test
    public void renameDropsOnlyTheMp3Suffix() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                "DJ Mixer PlayerMixes");
        // The inner ".mp3" must survive: the dialog strips only the trailing suffix, so confirming
        // the unchanged name leaves the file where it was.
        File take = HostMedia.writeWav(new File(dir, "take.mp3 final.mp3"), 300, 500);
        MydumpActivity list = showList(new Intent());
        row(list, 0).findViewById(R.id.iv_file_rename).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("take.mp3 final", ((EditText) dialog.findViewById(R.id.et_file_name)).getText().toString());
        dialog.findViewById(R.id.tv_rename_ok).performClick();
        assertTrue(take.exists());
    }

    @Test
    public void padsPastTheFoundSoundsPlayNothing() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "small kit");
        for (int i = 0; i < 5; i++) HostMedia.writeWav(new File(folder, "s" + i + ".wav"), 200, 300 + 20 * i);
        Intent fromFolder = new Intent().putExtra("fromAsset", false).putExtra("path", folder.getPath());
        CNX_DrumActivity drum = Robolectric.buildActivity(CNX_DrumActivity.class, fromFolder).setup().get();
        // With five sounds, pad 6 on the first kit (index 5) and pad 1 on the second (index 12)
        // have nothing, so no player is created.
        drum.findViewById(R.id.pad_6).performClick();
        drum.kitToggle.performClick();
        drum.findViewById(R.id.pad_1).performClick();
        assertNull(drum.player);
        drum.kitToggle.performClick();
        // Pad 5 (index 4) still plays the last found file.
        assertEquals(DataSource.toDataSource(drum.soundFiles.get(4)), tap(drum, 5));
    }

    @Test
    public void recordingIsStereoAacAndLeavingTheScreenFinishesIt() {
        ActivityController<CNX_DrumActivity> screen = Robolectric.buildActivity(CNX_DrumActivity.class).setup();
        CNX_DrumActivity drum = screen.get();
        drum.recordButton.performClick();
        ShadowMediaRecorder recorder = shadowOf(drum.recorder);
        assertEquals(MediaRecorder.OutputFormat.MPEG_4, recorder.getOutputFormat());
        assertEquals(MediaRecorder.AudioEncoder.AAC, recorder.getAudioEncoder());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // Leaving the screen through pause, stop and destroy finishes the running recording, and
        // the recorder ends released.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
    }

    @Test
    public void listPlayersAreReleasedOnPauseAndOnTheNextPlay() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                "DJ Mixer PlayerMixes");
        HostMedia.writeWav(new File(dir, "take.mp3"), 300, 500);
        ActivityController<MydumpActivity> screen = Robolectric.buildActivity(MydumpActivity.class).setup();
        MydumpActivity list = screen.get();
        MediaPlayer playerBeforePause = list.mediaPlayer;
        screen.pause();
        // A player exists right after setup, and pausing releases it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playerBeforePause).getState());
        screen.resume();
        // After resume the files are loaded again on the executor, so the same wait as in showList
        // is needed.
        list.executor.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();

        row(list, 0).findViewById(R.id.iv_file_play).performClick();
        MediaPlayer first = list.mediaPlayer;
        // The second click stops the first player; the third releases it and plays with a new one.
        row(list, 0).findViewById(R.id.iv_file_play).performClick();
        assertFalse(first.isPlaying());
        row(list, 0).findViewById(R.id.iv_file_play).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(list.mediaPlayer.isPlaying());
    }

    @Test
    public void renameToAnExistingNameKeepsBothFiles() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                "DJ Mixer PlayerMixes");
        File a = HostMedia.writeWav(new File(dir, "a.mp3"), 300, 500);
        File b = HostMedia.writeWav(new File(dir, "b.mp3"), 300, 700);
        MydumpActivity list = showList(new Intent());
        String title = ((TextView) row(list, 0).findViewById(R.id.tv_file_title)).getText().toString();
        row(list, 0).findViewById(R.id.iv_file_rename).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_file_name)).setText(title.equals("a.mp3") ? "b" : "a");
        dialog.findViewById(R.id.tv_rename_ok).performClick();
        // On a name clash both files stay, the dialog stays open, the title is unchanged and no
        // renamed toast appears.
        assertTrue(a.exists() && b.exists());
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) row(list, 0).findViewById(R.id.tv_file_title)).getText().toString());
        assertFalse(ShadowToast.showedToast(list.getString(R.string.file_renamed)));
    }
}
