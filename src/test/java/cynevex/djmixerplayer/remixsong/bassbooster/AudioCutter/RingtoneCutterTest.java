/*
 * Exercises the ringtone cutter from end to end. A song is listed from Music, opened in the
 * waveform editor, trimmed by dragging a marker and saved under Ringtones. It is then found again
 * in the song list and in My ringtones, and played in the ringtone player. Further tests check
 * SoundFile's decoding of WAV and of hand-built MP3 frames, and WaveformView's conversions between
 * pixels, time and frames. Loading and saving run on background threads, so await polls a
 * condition while idling the main looper. setUp grants every permission that home and the editor
 * ask for, so no screen stops to request them.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.cutter.dialog.TrackInfo;
import app.music.MusicListAdapter;
import app.player.SongsFragment;
import audio.SoundFile;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.StartingActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.viewss.WaveformView;
import cynevex.djmixerplayer.remixsong.bassbooster.HostMedia;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import host.MediaStoreProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Ringtone cutter: song list, editor, save, My ringtones and the ringtone player. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneCutterTest {
    /**
     * Assigned in setUp, after HostMedia.install has run.
     */
    private File music;

    @Before
    public void setUp() {
        HostMedia.install();
        music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartingActivity.getRequiredPermissions());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SongEditActivity_tiktik.requiredPermissions());
    }

    /** Idles the main looper until done holds (loaders and tasks run on background threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The looper is idled before each check so that results posted by background threads are
        // delivered. The 10 ms sleep gives those threads time to run, and after 10 s the test
        // fails.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(10);
        }
    }

    /**
     * Presses at x = 100 and releases at 100 + dx, so a negative dx drags left.
     */
    private static void drag(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
    }

    /**
     * Idles after confirming so that the name check or the save start runs. The dialog is returned
     * so callers can wait for it to close.
     */
    private static AlertDialog saveAs(SongEditActivity_tiktik editor, String name) {
        editor.saveButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.filename_edittext)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void cutsTheLongSongIntoMyRingtonesWhereItPlays() throws Exception {
        HostMedia.writeWav(new File(music, "long.wav"), 20000, 440);
        // Only one row is listed afterwards, so the 5 s song is left out and only the 20 s one
        // appears, titled "long".
        HostMedia.writeWav(new File(music, "short.wav"), 5000, 660);
        StartingActivity home = Robolectric.buildActivity(StartingActivity.class).setup().get();
        home.findViewById(R.id.btnMixer).performClick();
        Songlist_tiktik list = Robolectric.buildActivity(Songlist_tiktik.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        await(() -> list.progressView.getVisibility() == View.GONE);
        assertEquals(1, list.adapter.getItemCount());
        RecyclerView.ViewHolder row = list.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("long", ((TextView) row.itemView.findViewById(R.id.item_title)).getText().toString());
        row.itemView.findViewById(R.id.play_toggle).performClick();
        // The row's toggle starts a looping preview in the adapter's player.
        assertTrue(list.adapter.player.isPlaying() && list.adapter.player.isLooping());

        row.itemView.findViewById(R.id.item_title).performClick();
        SongEditActivity_tiktik editor = Robolectric.buildActivity(SongEditActivity_tiktik.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        await(() -> editor.waveformView.ready);
        // 20 000 ms at 8000 Hz is 160 000 samples, which fills 157 frames of 1024 samples. That is
        // 160 768 samples, or 20.096 s, shown as 20.10.
        assertEquals("WAV, 8000 Hz, 128 kbps, 20.10 sec", editor.infoText.getText().toString());
        // The initial selection is 117 pixels, and 117 × 1024 / 8000 = 14.976 s.
        assertEquals("14.98 sec", editor.selectionText.getText().toString());
        // At one pixel per frame, moving the end marker 31 px left leaves 86 px, and 86 × 128 ms =
        // 11.008 s.
        drag(editor.endMarker, -31);
        assertEquals("11.01 sec", editor.selectionText.getText().toString());

        // A name of only spaces is refused with a toast and nothing is written.
        saveAs(editor, "  ");
        assertEquals(editor.getString(R.string.please_write_name), ShadowToast.getTextOfLatestToast());
        saveAs(editor, "cut");
        File saved = new File(Environment.getExternalStorageDirectory(), "Ringtones/DJ Music Mixer/cut.wav");
        await(() -> saved.length() > 0 && !editor.saveDialog.isShowing());
        // The file holds exactly the selected span, converted from pixels to milliseconds.
        assertEquals(editor.waveformView.pixelsToMillisecs(editor.endPos - editor.startPos),
                MediaStoreProvider.durationMs(saved));
        // The cut is stored with its length in whole seconds; the media scanner reads its real length from the file.
        Songlist_tiktik again = Robolectric.buildActivity(Songlist_tiktik.class).setup().get();
        await(() -> again.progressView.getVisibility() == View.GONE);
        assertEquals(2, again.adapter.getItemCount());
        TrackInfo listed = (TrackInfo) again.adapter.songs.get(0);   // by title: cut, long
        assertEquals("cut", listed.title);
        assertEquals(MediaStoreProvider.durationMs(saved), listed.durationMs);

        editor.findViewById(R.id.myringtone).performClick();
        MyRingtoneActivity_tiktik mine = Robolectric.buildActivity(MyRingtoneActivity_tiktik.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        SongsFragment songs = (SongsFragment) mine.getSupportFragmentManager().findFragmentById(R.id.base);
        // My ringtones loads in the background, so the test waits until the new cut is listed.
        await(() -> songs.adapter.getItemCount() == 1);
        RecyclerView.ViewHolder cut = songs.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("cut", ((MusicListAdapter.MusicViewHolder) cut).titleView.getText().toString());
        cut.itemView.findViewById(R.id.ringtone_play).performClick();
        assertTrue(songs.mediaPlayer.isPlaying());

        cut.itemView.performClick();
        Intent play = shadowOf(mine).getNextStartedActivity();
        // Clicking the row opens the player with the file path in SAVERINGTONEPATH.
        assertEquals(saved.getPath(), play.getStringExtra("SAVERINGTONEPATH"));
        Player2_tiktik player = Robolectric.buildActivity(Player2_tiktik.class, play).setup().get();
        assertEquals("cut", player.titleText.getText().toString());
        player.playButton.performClick();
        assertTrue(player.videoView.isPlaying());
    }

    @Test
    public void aSongThePlayerCannotOpenIsNotMarkedPlaying() throws Exception {
        HostMedia.writeWav(new File(music, "long.wav"), 20000, 440);
        Songlist_tiktik list = Robolectric.buildActivity(Songlist_tiktik.class).setup().get();
        await(() -> list.progressView.getVisibility() == View.GONE);
        TrackInfo song = (TrackInfo) list.adapter.songs.get(0);
        // Makes the media player fail to open the URI built from song.artist. The toggle must then
        // leave no player behind and the song unselected.
        ShadowMediaPlayer.addException(DataSource.toDataSource(list, Uri.parse(song.artist)), new IOException("unreadable"));
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.play_toggle).performClick();
        assertNull(list.adapter.player);
        assertFalse(song.selected);
    }

    @Test
    public void ringtonePlayerPlaysAgainFromTheStartAfterTheEnd() throws Exception {
        File tone = HostMedia.writeWav(new File(music, "tone.wav"), 3000, 440);
        Player2_tiktik player = Robolectric.buildActivity(Player2_tiktik.class,
                new Intent().putExtra("SAVERINGTONEPATH", tone.getPath())).setup().get();
        // The shadow lets the test set the duration and fire the prepared and completion callbacks
        // itself.
        org.robolectric.shadows.ShadowVideoView video = shadowOf(player.videoView);
        video.setDuration((int) MediaStoreProvider.durationMs(tone));   // the host's player reads the length
        video.getOnPreparedListener().onPrepared(null);
        player.playButton.performClick();
        // Advances 500 ms of looper time so that the player's periodic updates run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        player.videoView.stopPlayback();   // the track ends between two polls
        video.getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // After completion, the seek bar is back at 0 and Play starts again from position 0.
        assertEquals(0, player.seekBar.getProgress());
        player.playButton.performClick();
        assertTrue(player.videoView.isPlaying());
        assertEquals(0, player.videoView.getCurrentPosition());
    }

    @Test
    public void editorOpensAndCutsTheRecordersMpeg4Take() throws Exception {
        File take = new File(music, "take.mp3");   // 40 s of AAC in MPEG-4, named as the mixer's recorder names it
        try (java.io.InputStream in = getClass().getResourceAsStream("/take.mp3")) {
            Files.copy(in, take.toPath());
        }
        SongEditActivity_tiktik editor = Robolectric.buildActivity(SongEditActivity_tiktik.class,
                new Intent().putExtra("SONGPATH", take.getPath())).setup().get();
        await(() -> editor.waveformView.ready);
        // 626 frames of 1024 samples at 16 kHz, the encoder's priming included
        assertEquals("MPEG-4, 16000 Hz, 16 kbps, 40.06 sec", editor.infoText.getText().toString());
        saveAs(editor, "take cut");
        File saved = new File(Environment.getExternalStorageDirectory(), "Ringtones/DJ Music Mixer/take cut.mp3");
        await(() -> saved.length() > 0 && !editor.saveDialog.isShowing());
        assertEquals(editor.waveformView.pixelsToMillisecs(editor.endPos - editor.startPos),
                MediaStoreProvider.durationMs(saved), 64);   // whole frames of 1024 samples at 16 kHz
    }

    @Test
    public void decoderReadsWavAndMp3FramesAndWritesOnlyTheSelectedOnes() throws Exception {
        File tone = HostMedia.writeWav(new File(music, "tone.wav"), 1000, 440);
        SoundFile wav = SoundFile.create(tone.getPath());
        assertEquals(8, wav.getNumFrames());   // 8000 samples in frames of 1024, the last one short
        assertEquals(8000, wav.getSampleRate());
        // For WAV, frameToByteOffset returns -1 instead of a byte position.
        assertEquals(-1, wav.frameToByteOffset(2));
        // A sine's RMS is its peak over √2. The expected 8000/√2 ≈ 5657 is checked within ±60.
        assertEquals(8000 / Math.sqrt(2), wav.getFrameGains()[3], 60);   // RMS of the tone
        // A last argument of 0 makes writeWav produce silence, so a frame's gain is 0.
        SoundFile silence = SoundFile.create(HostMedia.writeWav(new File(music, "silence.wav"), 500, 0).getPath());
        assertEquals(0, silence.getFrameGains()[1]);
        File cut = new File(music, "cut.wav");
        wav.writeSegment(cut, 2, 3);
        assertEquals(384, MediaStoreProvider.durationMs(cut));   // 3 * 1024 samples at 8000 Hz

        // An ID3 tag of 20 bytes, then three MPEG-1 layer III frames (128 kbps, 44.1 kHz, 417 bytes);
        // the second frame's first global gain (bit 41 of its side info) is 200.
        byte[] mp3 = new byte[30 + 3 * 417];
        // The ID3 header's size byte is 20, so the tag spans 10 + 20 bytes and the first frame
        // starts at offset 30.
        System.arraycopy(new byte[]{'I', 'D', '3', 4, 0, 0, 0, 0, 0, 20}, 0, mp3, 0, 10);
        // The same 4-byte frame header is written at offsets 30, 447 and 864.
        for (int f = 0; f < 3; f++) System.arraycopy(new byte[]{(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0}, 0, mp3, 30 + f * 417, 4);
        // Writes 200 most significant bit first into bits 41..48 after frame 1's header: bit / 8
        // picks the byte and 0x80 >> (bit % 8) the bit. For example, k = 0 gives bit 41, which is
        // byte 5 with mask 0x40, and it is set because 200 is 11001000 in binary.
        for (int k = 0; k < 8; k++) {
            int bit = 41 + k;
            if ((200 >> (7 - k) & 1) != 0) mp3[30 + 417 + 4 + bit / 8] |= (byte) (0x80 >> (bit % 8));
        }
        File file = new File(music, "frames.mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(mp3);
        }
        SoundFile sound = SoundFile.create(file.getPath());
        assertEquals("MP3", sound.getFiletypeName());
        assertEquals(3, sound.getNumFrames());
        assertEquals(44100, sound.getSampleRate());
        assertEquals(1152, sound.getSamplesPerFrame());
        assertEquals(128, sound.getBitrate());
        assertArrayEquals(new int[]{0, 200, 0}, sound.getFrameGains());
        // Frame 1 starts at 30 + 417 = 447. A frame index past the end, such as 7, maps to the
        // file length.
        assertEquals(447, sound.frameToByteOffset(1));
        assertEquals(mp3.length, sound.frameToByteOffset(7));
        sound.writeSegment(cut, 1, 1);
        // Copying frame 1 alone writes exactly bytes 447..864, leaving out both the tag and the
        // other frames.
        assertArrayEquals(Arrays.copyOfRange(mp3, 447, 864), Files.readAllBytes(cut.toPath()));
    }

    @Test
    public void waveformConvertsBetweenPixelsTimeAndFrames() throws Exception {
        WaveformView view = new WaveformView(RuntimeEnvironment.getApplication(), null);
        view.setSoundFile(SoundFile.create(HostMedia.writeWav(new File(music, "t.wav"), 20000, 440).getPath()));
        // One pixel per frame of 1024 samples at 8000 Hz: 7.8125 pixels a second, rounded.
        assertEquals(157, view.levelLengths[view.zoomLevel]);
        // 15 000 ms × 7.8125 px/s is 117.19, which rounds down to 117.
        assertEquals(117, view.millisecsToPixels(15000));
        // Converting back gives 117 × 1024 / 8000 = 14.976 s, so the round trip loses the 0.19 px
        // that was rounded off.
        assertEquals(14976, view.pixelsToMillisecs(117));
        assertEquals(117, view.secondsToFrames(view.pixelsToSeconds(117)));
    }
}
