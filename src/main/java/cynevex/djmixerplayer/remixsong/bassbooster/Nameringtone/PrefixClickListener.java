/*
 * Shows the prefix list in a dialog and writes the chosen entry into the activity's topText, which
 * appendSpeechText later reads as the first word of the spoken text; any preview that is playing
 * is stopped before the dialog opens.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Nameringtone;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public final class PrefixClickListener implements View.OnClickListener {
    public final CreateRingtone ringtone;
    public final CharSequence[] sequences;

    public PrefixClickListener(CreateRingtone ringtone, CharSequence[] sequences) {
        this.ringtone = ringtone;
        this.sequences = sequences;
    }

    @Override
    public void onClick(View v) {
        if (CreateRingtone.textToSpeech != null) {
            CreateRingtone.textToSpeech.stop();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ringtone);
        builder.setTitle("Add Prefix");
        PrefixClickListener.PrefixSelectListener listener = new PrefixClickListener.PrefixSelectListener();
        builder.setItems(sequences, listener);
        builder.create().show();
    }

    public final class PrefixSelectListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // which indexes the same array the dialog shows, so the label is copied unchanged;
            // choosing "None" stores that word, and appendSpeechText then skips it.
            ringtone.topText.setText(sequences[which]);
        }
    }
}
