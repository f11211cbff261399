/*
 * Dialog item listener: which is the index of the tapped row, so the dialog must show phrases in
 * this array's order, and a longer list throws on rows past its end.
 */
package tts;

import android.content.DialogInterface;

import cynevex.djmixerplayer.remixsong.bassbooster.Nameringtone.CreateRingtone;

/**
 * The phrase picked in the list becomes bottomText, which speech and saving read.
 */
public final class PhraseChoiceListener implements DialogInterface.OnClickListener {
    public final CreateRingtone activity;
    public final CharSequence[] phrases;

    public PhraseChoiceListener(CreateRingtone activity, CharSequence[] phrases) {
        this.activity = activity;
        this.phrases = phrases;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.bottomText.setText(phrases[which]);
    }
}
