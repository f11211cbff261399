/*
 * Checks the screens that list saved mixes: the My creations menu that leads there, and My mixes,
 * whose MusicPlayerFragment scans a folder under Music, lists its files and plays one in a
 * bottom-sheet mini player. setUp writes three 20-second files into that folder before each test.
 * open starts the activity and waits for the scan, row lays the list out so a row's view exists,
 * and playing combines both with a tap. Playback time and the sheet's movement advance only when
 * the main looper is idled for a duration.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.player.MusicPlayerFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import cynevex.djmixerplayer.remixsong.bassbooster.HostMedia;
import cynevex.djmixerplayer.remixsong.bassbooster.Nameringtone.SaveNameRingtone;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** My creations (home's browse button) and My mixes: list, mini player, sort, search, share, delete. */
@RunWith(RobolectricTestRunner.class)
public class MyMixesTest {
    /**
     * The mixes folder, Music/<recording_name>; tests delete files from it and check them there.
     */
    private File folder;

    @Before
    public void setUp() throws Exception {
        HostMedia.install();
        // The folder name comes from the app's recording_name string, so the test writes into the
        // directory the screen scans.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                RuntimeEnvironment.getApplication().getString(R.string.recording_name));
        // Named .mp3 but written by writeWav; 20_000 makes each file 20 s long, the length the
        // seek test clamps to.
        HostMedia.writeWav(new File(folder, "chill.mp3"), 20_000, 330);
        HostMedia.writeWav(new File(folder, "Beat.mp3"), 20_000, 440);
        HostMedia.writeWav(new File(folder, "drop.mp3"), 20_000, 550);
    }

    private static Intent next(Activity activity) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so successive calls
        // see successive starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts My mixes and waits for its folder scan to reach the list. */
    private static ActivityController<MyMixesActivity> open(Intent intent) throws InterruptedException {
        ActivityController<MyMixesActivity> controller = Robolectric.buildActivity(MyMixesActivity.class, intent).setup();
        // Up to 500 rounds of 10 ms; the main looper is idled each round so the scan's result can
        // reach the adapter.
        for (int i = 0; i < 500 && fragment(controller.get()).adapter.getItemCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Returned even if the list is still empty after about five seconds; the tests' list
        // checks then fail.
        return controller;
    }

    private static MusicPlayerFragment fragment(MyMixesActivity activity) {
        return (MusicPlayerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static List<String> titles(MusicPlayerFragment f) {
        List<String> names = new ArrayList<>();
        // allPaths is in the adapter's current order, so sorting and search filtering both show up
        // here.
        for (String p : f.adapter.allPaths) names.add(MusicPlayerFragment.fileName(p));
        return names;
    }

    private static View row(MusicPlayerFragment f, int position) {
        // Without a measure and layout at a fixed 1080×1920 the RecyclerView has no view holders
        // laid out, and the lookup below would find none.
        f.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        f.recyclerView.layout(0, 0, 1080, 1920);
        // Called again after every list change, so it always reads the holder for the current
        // data.
        return f.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the bottom sheet finish moving. */
    private static void settle() {
        // One second of Robolectric time lets the sheet's settling run on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static MusicPlayerFragment playing(String name) throws InterruptedException {
        MusicPlayerFragment f = fragment(open(null).get());
        // indexOf maps the name to its row in the current order.
        row(f, titles(f).indexOf(name)).performClick();
        // Idling runs the posted work that starts playback.
        ShadowLooper.idleMainLooper();
        return f;
    }

    @Test
    public void mixesAreListedPlayedSharedAndDeleted() throws Exception {
        // Home's browse button is the way into My creations, and next(home) carries its intent.
        StartingActivity home = Robolectric.buildActivity(StartingActivity.class).setup().get();
        home.findViewById(R.id.btnBrowse).performClick();
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class, next(home)).setup().get();
        // Each of the three menu entries starts a different screen: recordings open
        // SaveNameRingtone, mixes open MydumpActivity, and the creations entry opens My mixes.
        creations.recordingsLayout.performClick();
        assertEquals(SaveNameRingtone.class.getName(), next(creations).getComponent().getClassName());
        creations.mixesLayout.performClick();
        assertEquals(MydumpActivity.class.getName(), next(creations).getComponent().getClassName());
        creations.myCreationsLayout.performClick();
        // Kept and used below to open My mixes as the menu would.
        Intent mixes = next(creations);
        creations.findViewById(R.id.btnBack).performClick();
        assertTrue(creations.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // home's permission request

        MyMixesActivity activity = open(mixes).get();
        MusicPlayerFragment f = fragment(activity);
        // The default order is ascending by name.
        assertEquals(Arrays.asList("Beat.mp3", "chill.mp3", "drop.mp3"), titles(f));
        assertEquals("chill.mp3", ((TextView) row(f, 1).findViewById(R.id.tv_file_title)).getText().toString());

        // Tapping a row plays it, looping, on the fragment's MediaPlayer and attaches the mini
        // player collapsed.
        row(f, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(f.mediaPlayer.isPlaying());
        assertTrue(f.mediaPlayer.isLooping());
        assertTrue(f.miniPlayer.attached);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, f.miniPlayer.sheetBehavior.getState());
        assertEquals("chill.mp3", f.miniPlayer.titleView.getText().toString());
        f.miniPlayer.titleView.performClick();
        settle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, f.miniPlayer.sheetBehavior.getState());
        f.miniPlayer.nextButton.performClick(); // wired as collapse
        settle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, f.miniPlayer.sheetBehavior.getState());
        // Two seconds of playback on Robolectric's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int position = f.mediaPlayer.getCurrentPosition();
        assertTrue("position advances: " + position, position > 1000);
        // The bar may trail the player, by no more than 250 ms.
        assertTrue("the bar follows", position - f.miniPlayer.progressBar.getProgress() <= 250);
        f.miniPlayer.shuffleButton.performClick(); // wired as +10 s
        ShadowLooper.idleMainLooper();
        // From the position just read, about 2000 ms, +10 s lands exactly 10 000 ms further on,
        // still inside the 20 s file.
        assertEquals(position + 10_000, f.mediaPlayer.getCurrentPosition());
        f.miniPlayer.thumbView.performClick(); // play/pause
        assertFalse(f.mediaPlayer.isPlaying());

        // Row 2 is drop.mp3 in ascending order; its menu opens as the latest dialog.
        row(f, 2).findViewById(R.id.iv_file_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_share).performClick();
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share is wrapped in a chooser; the actual ACTION_SEND intent is its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file goes out as a content URI, not a file path, with the mix's folder and name at
        // the end of its path.
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("/" + folder.getName() + "/drop.mp3"));

        // Row 1 is chill.mp3, the mix started earlier.
        row(f, 1).findViewById(R.id.iv_file_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels, and the file must survive.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("cancel keeps the file", new File(folder, "chill.mp3").exists());
        row(f, 1).findViewById(R.id.iv_file_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new File(folder, "chill.mp3").exists());
        // The list drops the deleted entry without the test starting a new scan.
        assertEquals(Arrays.asList("Beat.mp3", "drop.mp3"), titles(f));
        assertNull("the deleted mix was playing: it is stopped", f.mediaPlayer);
        assertFalse(f.miniPlayer.attached);
    }

    @Test
    public void sortReversesAndSearchNarrowsIgnoringCase() throws Exception {
        // drop.mp3 is the one playing, so the search below can hide the playing mix.
        MusicPlayerFragment f = playing("drop.mp3");
        // Tapping the label switches to descending order and relabels it.
        f.sortLabel.performClick();
        assertEquals(Arrays.asList("drop.mp3", "chill.mp3", "Beat.mp3"), titles(f));
        assertEquals(f.getString(R.string.sort_desc_z_to_a), f.sortLabel.getText().toString());
        // The icon toggles the order back to ascending.
        f.sortIcon.performClick();
        assertEquals(Arrays.asList("Beat.mp3", "chill.mp3", "drop.mp3"), titles(f));

        f.searchIcon.performClick();
        assertEquals(View.VISIBLE, f.searchLayout.getVisibility());
        // Surrounding spaces are ignored: "  B " matches only Beat.mp3.
        f.searchInput.setText("  B ");
        assertEquals(Arrays.asList("Beat.mp3"), titles(f));
        assertFalse("the playing mix no longer shows: it is paused", f.mediaPlayer.isPlaying());
        // No title contains it, so the empty-state text appears.
        f.searchInput.setText("nothing");
        assertEquals(View.VISIBLE, f.emptyText.getVisibility());
        // Closing search clears the text and restores all three rows.
        f.searchIcon.performClick();
        assertEquals(View.GONE, f.searchLayout.getVisibility());
        assertEquals("", f.searchInput.getText().toString());
        assertEquals(3, f.adapter.getItemCount());
        assertEquals(View.GONE, f.emptyText.getVisibility());
    }

    @Test
    public void seeksStayWithinTheMix() throws Exception {
        // Beat.mp3 is 20 s long, as written in setUp.
        MusicPlayerFragment f = playing("Beat.mp3");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After 3 s, going back 10 s would give −7000 ms; the seek stops at 0.
        f.miniPlayer.favoriteButton.performClick(); // wired as -10 s
        ShadowLooper.idleMainLooper();
        assertEquals(0, f.mediaPlayer.getCurrentPosition());
        // +10 s from 0 is exactly 10 000.
        f.miniPlayer.shuffleButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(10_000, f.mediaPlayer.getCurrentPosition());
        // Five more seconds bring the deck to about 15 000 ms, so the next +10 s would pass the
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Clamped to the 20 000 ms length: the time label, the expanded bar's progress and its max
        // all show the end at once, with no idling.
        f.miniPlayer.shuffleButton.performClick();
        assertEquals("0:20", f.miniPlayer.currentTimeView.getText().toString());
        assertEquals(20_000, f.miniPlayer.expandedProgressBar.getProgress());
        assertEquals(20_000, f.miniPlayer.expandedProgressBar.getMax());
        // From the end, back to 0.
        f.miniPlayer.previousButton.performClick(); // wired as restart
        ShadowLooper.idleMainLooper();
        assertEquals(0, f.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void pauseStopsPlaybackUnlessTheMixWasJustShared() throws Exception {
        // The controller is kept so pause and resume can be driven by hand.
        ActivityController<MyMixesActivity> controller = open(null);
        MusicPlayerFragment f = fragment(controller.get());
        // Row 0 is Beat.mp3.
        row(f, 0).performClick();
        ShadowLooper.idleMainLooper();
        f.miniPlayer.repeatButton.performClick(); // wired as share
        // next() reads the chooser; its EXTRA_INTENT is the send intent carrying the mix.
        Intent send = next(controller.get()).getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The first pause after sharing is taken as the share sheet covering the screen, and
        // playback goes on.
        controller.pause();
        assertTrue("the share sheet is up: the mix keeps playing", f.mediaPlayer.isPlaying());
        // After coming back, an ordinary pause stops and releases the player and detaches the mini
        // player.
        controller.resume().pause();
        assertNull(f.mediaPlayer);
        assertFalse(f.miniPlayer.attached);
    }

    @Test
    public void backCollapsesThePlayerThenStopsItThenLeaves() throws Exception {
        MusicPlayerFragment f = playing("drop.mp3");
        MyMixesActivity activity = (MyMixesActivity) f.requireActivity();
        // The sheet is expanded first, so the first back has something to collapse.
        f.miniPlayer.titleView.performClick();
        settle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, f.miniPlayer.sheetBehavior.getState());
        assertTrue(f.mediaPlayer.isPlaying());
        // A second back, with the sheet collapsed, stops playback but keeps the screen open.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertNull(f.mediaPlayer);
        assertFalse(activity.isFinishing());
        // With nothing playing, back leaves the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMixGoneSinceTheScanIsReported() throws Exception {
        MusicPlayerFragment f = fragment(open(null).get());
        // The file is removed after the scan listed it, so row 0 still shows Beat.mp3.
        assertTrue(new File(folder, "Beat.mp3").delete());
        // Playing the missing file raises the file_not_found toast, and no player is created.
        row(f, 0).performClick();
        assertTrue(ShadowToast.showedToast(f.getString(R.string.file_not_found)));
        assertNull(f.mediaPlayer);
    }
}
