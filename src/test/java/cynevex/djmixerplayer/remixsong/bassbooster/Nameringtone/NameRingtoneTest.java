/*
 * Drives the name-ringtone screens under Robolectric, from opening the compose screen off the home
 * screen, through the text handed to the speech engine and the file written under the Ringtones
 * folder, to the saved list that plays it. The helpers share the main looper and the static
 * CreateRingtone.textToSpeech field, so open() must run first, because it creates the engine that
 * spoken() and the listener calls read. await() bridges the gap between the test thread, the
 * looper's simulated clock and the screen's own threads. One test swaps in QueuingEngine, so that
 * completion is reported only when the test calls onDone itself, from another thread.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Nameringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.speech.tts.TextToSpeech;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.SettingsActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.StartingActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.HostMedia;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** Name ringtone: compose, speak, save and the saved list. */
@RunWith(RobolectricTestRunner.class)
public class NameRingtoneTest {
    /**
     * The fixed phrase the screen puts after the name, from which each expected text is built,
     * e.g. "Hey Ann " + PHRASE when no prefix was chosen.
     */
    private static final String PHRASE = "Your Phone is ringing , please answer the phone ";

    @Before
    public void setUp() {
        // Runs before every test, so each activity built below finds HostMedia already installed.
        HostMedia.install();
    }

    /**
     * Polls up to 1000 rounds, each advancing the looper's clock 100 ms and sleeping 10 ms of real
     * time so work on other threads can move on. That is at most about 100 simulated seconds
     * before assertTrue fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns what the click handed the shadow engine, then clears it, so a later call returns
     * null unless that click spoke again.
     */
    private static String spoken(CreateRingtone screen) {
        ShadowTextToSpeech tts = shadowOf(CreateRingtone.textToSpeech);
        screen.speakLayout.performClick();
        String text = tts.getLastSpokenText();
        tts.clearLastSpokenText();
        return text;
    }

    /**
     * Builds the compose screen from the intent the home screen's record button started, so it
     * gets the same extras a real launch would.
     */
    private static CreateRingtone open() {
        StartingActivity home = Robolectric.buildActivity(StartingActivity.class).setup().get();
        home.findViewById(R.id.btnRecord).performClick();
        return Robolectric.buildActivity(CreateRingtone.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void speaksTheNameAndSavesItIntoTheSavedListWhereItPlays() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The language is chosen in settings before the compose screen exists; list position 1 is
        // what later shows up as the engine's "fra" ISO3 language.
        settings.languageRow.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);   // French
        CreateRingtone screen = open();
        // The host's engine reports that it is ready; the screen hands it the chosen language.
        shadowOf(CreateRingtone.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("fra", shadowOf(CreateRingtone.textToSpeech).getCurrentLanguage().getISO3Language());
        screen.speakLayout.performClick();
        // With an empty name the click only toasts, so nothing reaches the engine and the last
        // spoken text stays null.
        assertEquals(screen.getString(R.string.please_write_name), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(CreateRingtone.textToSpeech).getLastSpokenText());

        screen.nameInput.setText("Ann");
        // With no prefix chosen, "Hey" leads, with one space after each part.
        assertEquals("Hey Ann " + PHRASE, spoken(screen));

        screen.playLayout.performClick();
        File folder = new File(Environment.getExternalStorageDirectory(), "Ringtones/DJ MIXER/NameRingtone");
        // Saving runs off the test thread, so the test polls until exactly one file appears in the
        // folder.
        await(() -> folder.list() != null && folder.list().length == 1);
        File saved = folder.listFiles()[0];
        // The name is the lower-cased name, then digits, then "_namering.mp3", e.g.
        // ann1234_namering.mp3.
        assertTrue(saved.getName().matches("ann\\d+_namering\\.mp3"));
        // The host's engine writes the spoken text into the file it was handed: here a tone of 60 ms
        // a character stands in for the voice.
        HostMedia.writeWav(saved, 60 * ("Hey Ann " + PHRASE).length(), 440);
        await(() -> screen.getString(R.string.save_successfully).equals(ShadowToast.getTextOfLatestToast()));

        screen.saveNameButton.performClick();
        SaveNameRingtone list = Robolectric.buildActivity(SaveNameRingtone.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The list is filled asynchronously, so the test waits for one item, then idles so the
        // row's view holder exists for the lookup below.
        await(() -> list.ringtoneList.getAdapter() != null && list.ringtoneList.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = list.ringtoneList.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(R.id.ringtone_play).performClick();
        assertTrue(list.mediaPlayer.isPlaying());
        // Stopped, then played again: the stopped player is released, not left behind.
        android.media.MediaPlayer stopped = list.mediaPlayer;
        // The first click stops the current player and the second starts a new one; idling before
        // each click lets the rows redraw in between.
        for (int click = 0; click < 2; click++) {
            shadowOf(Looper.getMainLooper()).idle();   // the rows are drawn again after each click
            row.itemView.findViewById(R.id.ringtone_play).performClick();
        }
        // END is the shadow state after release(), so the first player was released before its
        // replacement started.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(stopped).getState());
        assertTrue(list.mediaPlayer.isPlaying());
    }

    /** The host's engine: it takes the file to write and writes it later, then reports on its own thread. */
    @Implements(TextToSpeech.class)
    public static class QueuingEngine extends ShadowTextToSpeech {
        /**
         * Returns SUCCESS without writing to fd, so the file stays as the screen left it until the
         * test writes it and calls onDone.
         */
        @Implementation
        protected int synthesizeToFile(CharSequence text, Bundle params, ParcelFileDescriptor fd, String utteranceId) {
            return TextToSpeech.SUCCESS;
        }
    }

    /**
     * Runs report on a new thread and joins it. An exception from the listener is caught and then
     * asserted null here, so it fails the test instead of dying with the thread.
     */
    private static void onEnginesThread(Runnable report) throws InterruptedException {
        Throwable[] thrown = new Throwable[1];
        Thread binder = new Thread(() -> {
            try {
                report.run();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        binder.start();
        binder.join();
        assertNull(thrown[0]);
    }

    @Test
    @Config(shadows = QueuingEngine.class)
    public void reportsTheSpeechDoneAndTheSavedFileOnlyWhenTheEngineHasFinished() throws Exception {
        CreateRingtone screen = open();
        screen.nameInput.setText("Ann");
        spoken(screen);
        onEnginesThread(() -> shadowOf(CreateRingtone.textToSpeech).getUtteranceProgressListener().onDone("Hey Ann"));
        // Views belong to the UI thread: the engine's thread leaves the icon to it.
        assertEquals(R.drawable.ic_play_off, shadowOf(screen.speakIcon.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_play_off_1, shadowOf(screen.speakIcon.getDrawable()).getCreatedFromResId());

        screen.playLayout.performClick();
        File folder = new File(Environment.getExternalStorageDirectory(), "Ringtones/DJ MIXER/NameRingtone");
        await(() -> folder.list() != null && folder.list().length == 1);
        // Twenty simulated seconds pass with no toast, because the save is not reported before
        // onDone.
        for (int i = 0; i < 20; i++) {   // a long text: the engine is still writing
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            Thread.sleep(20);
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        HostMedia.writeWav(folder.listFiles()[0], 60 * ("Hey Ann " + PHRASE).length(), 440);
        // Here the utterance id is the full text, and only this onDone brings the success toast.
        onEnginesThread(() -> shadowOf(CreateRingtone.textToSpeech).getUtteranceProgressListener().onDone("Hey Ann " + PHRASE));
        await(() -> screen.getString(R.string.save_successfully).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void composesPrefixNameAndPhraseWithASpaceBetweenAndLeavesOutNone() {
        CreateRingtone screen = open();
        screen.nameInput.setText("Ann");
        screen.prefixLayout.performClick();
        // Item 0 of the prefix dialog leaves the prefix out entirely, so the text starts with the
        // name and has no extra space.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);   // None
        assertEquals("Ann " + PHRASE, spoken(screen));

        screen.prefixLayout.performClick();
        // Item 5 and options item 1 replace both ends of the text, giving "Doctor Ann Please
        // answer the phone".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);   // Doctor
        screen.optionsLayout.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Doctor Ann Please answer the phone", spoken(screen));
    }
}
