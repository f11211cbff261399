/*
 * Exposes the older mixer's deck state as public fields and static helpers for other classes to
 * read and drive. It holds the shared player array and, per deck, a seek bar, a looping flag, a
 * loop position and the label of the chosen loop length. The loop labels and their millisecond
 * offsets are kept as two parallel containers.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The older two-deck mixer. Each deck can loop: while its looping flag is set, a worker keeps
 * jumping the deck back by the offset of the loop length chosen in its option label.
 */
public class MixerActivity extends AppCompatActivity {
    /** Deck players, index 0 the first deck and 1 the second; null while a deck has no track. */
    public static MediaPlayer[] players = new MediaPlayer[2];

    public SeekBar firstSeekBar;
    public SeekBar secondSeekBar;

    public boolean firstDeckLooping;
    public int firstLoopPosition;
    public TextView firstOptionText;
    public boolean secondDeckLooping;
    public int secondLoopPosition;
    public TextView secondOptionText;
    /** Loop length labels and their offsets in ms, index-aligned. */
    public List<String> optionLabels = new ArrayList<>();
    /**
     * Empty until filled. It must stay as long as optionLabels, since an offset is found at its
     * label's index.
     */
    public int[] optionOffsets = new int[0];

    /** A click on one of this screen's dialogs closes it. */
    public static void handleDialogClick(MixerActivity activity, Dialog dialog) {
        dialog.dismiss();
    }

    /** The player's duration in ms, or 0 while it has none (not prepared or released). */
    public static int durationOf(MediaPlayer player) {
        try {
            return player.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }
}
