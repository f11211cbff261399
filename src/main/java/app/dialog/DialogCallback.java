/*
 * Receives the file name confirmed in a save dialog. For kind 1 it checks the name, builds the
 * output file and starts the activity's ringtone save task.
 */
package app.dialog;

import android.widget.Toast;

import app.cutter.dialog.FileNameEditor;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.SongEditActivity_tiktik;

import java.io.File;

/**
 * Takes what a save dialog confirmed; kind picks the target type and the work.
 */
public final class DialogCallback {
    public final Object target;
    public final int kind;

    public DialogCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onConfirm(FileNameEditor editor) {
        // Any kind other than 1 does nothing.
        if (kind == 1) {
            // Cuts the selection into folder + typed name + the source's extension and saves it
            // as a ringtone (kind 0 of MediaStoreWriter); an empty name is refused.
            SongEditActivity_tiktik activity = (SongEditActivity_tiktik) target;
            // Surrounding spaces are trimmed, so a name of only spaces counts as empty.
            String name = editor.nameEdit.getText().toString().trim();
            if (name.isEmpty()) {
                Toast.makeText(activity, R.string.please_write_name, Toast.LENGTH_LONG).show();
                return;
            }
            // Plain concatenation, so folderPath must end with a separator. For example "Music/" +
            // "intro" + ".mp3" gives "Music/intro.mp3".
            File outFile = new File(editor.folderPath + name + editor.fileExtension);
            // SaveRingtoneTask is an inner class, so it is created on the activity instance.
            activity.new SaveRingtoneTask(outFile, name, 0).execute();
        }
    }
}
