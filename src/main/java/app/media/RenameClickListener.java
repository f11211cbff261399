/*
 * Opens a rename dialog for one file in FileListAdapter, prefilled with its name minus the .mp3
 * suffix. Confirming renames the file on disk to the typed name plus .mp3 in the same directory,
 * stores the new path in the adapter's paths at the captured position, and rebinds. The other
 * button only dismisses the dialog. Back presses and outside touches can't cancel the dialog, so
 * one of its two buttons must close it.
 */
package app.media;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public final class RenameClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final String fileName;
    public final String filePath;
    public final int position;

    public RenameClickListener(FileListAdapter adapter, String fileName, String filePath, int position) {
        this.adapter = adapter;
        this.fileName = fileName;
        this.filePath = filePath;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(adapter.activity, 2132017463);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558528);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        EditText editText = (EditText) dialog.findViewById(2131362373);

        // Only the ".mp3" suffix is dropped, so confirming an unchanged name keeps the file's name.
        editText.setText(fileName.replaceAll("\\.mp3$", ""));
        // Puts the cursor at the end of the prefilled text, for example "song.mp3" gives "song"
        // and selection 4.
        editText.setSelection(fileName.replaceAll("\\.mp3$", "").length());

        ((TextView) dialog.findViewById(2131363525)).setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                // The renamed file stays in the directory of the original one
                String renamedPath = new File(new File(filePath).getParentFile(), editText.getText().toString() + ".mp3").getPath();
                // Another file of that name is not overwritten; on any failure the dialog stays
                // open and the list is unchanged.
                if ((!renamedPath.equals(filePath) && new File(renamedPath).exists()) || !new File(filePath).renameTo(new File(renamedPath))) {
                    Toast.makeText(adapter.activity, adapter.activity.getString(2131952026), Toast.LENGTH_LONG).show();
                    return;
                }
                // The captured position must still point at this file, because the list is updated
                // in place and not reloaded from disk.
                adapter.paths.set(position, renamedPath);
                Context context = adapter.activity;
                Toast.makeText(context, context.getString(2131952323), Toast.LENGTH_LONG).show();

                // Rebinding shows the new name and rebuilds this row's listeners with the new
                // path.
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });


        ((TextView) dialog.findViewById(2131363445)).setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }
}
