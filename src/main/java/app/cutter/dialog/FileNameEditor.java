/*
 * Builds a file-name dialog and keeps a warning in step with the chosen name. The constructor
 * splits the incoming name into a base name and an extension, builds a LoadingDialog from the
 * dialog_edit_filename layout, and fills the name field, the folder field and a four-entry folder
 * spinner. Every edit of the name (through the TextWatcher) and every spinner selection calls
 * updateExistsWarning. That method shows the warning whenever folderPath plus the typed name plus
 * the extension is an existing file. Pressing the positive button runs EditorDialogListener, which
 * passes this editor to the DialogCallback given at construction.
 */
package app.cutter.dialog;

import app.dialog.DialogCallback;
import app.dialog.LoadingDialog;
import app.theme.ThemeColors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.SongEditActivity_tiktik;
import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.Songlist_tiktik;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public final class FileNameEditor implements TextWatcher {
    public final TextView existsWarningView;
    /**
     * Keeps the leading dot and the original case, for example ".MP3".
     */
    public final String fileExtension;
    /**
     * Prefix of the path checked by updateExistsWarning; it starts at cacheDirPath, and selecting
     * spinner position 0 switches it to cachePath.
     */
    public String folderPath;

    public final LoadingDialog dialog;
    public final DialogCallback dialogOwner;

    public final EditText folderEdit;
    public final EditText nameEdit;

    /**
     * Index into folderOptions as built in the constructor: 0 cutter, 1 downloader, 2 recorder, 3
     * custom path.
     */
    public int selectedPosition;
    /**
     * True only for one of the listed extensions; in that case the name field shows the name
     * without its extension.
     */
    public boolean hasAudioExtension;

    @SuppressLint("ResourceType")
    public FileNameEditor(String fileName, String initialPath, SongEditActivity_tiktik activity, DialogCallback callback) {
        // trim file extension
        this.fileExtension = fileName.substring(fileName.lastIndexOf('.'));
        // fileName must contain a '.', otherwise lastIndexOf returns -1 and substring throws.
        // Example: "Mix.Final.MP3" gives the extension ".MP3", which lower-cases to ".mp3" and
        // matches, so the name field gets "Mix.Final".
        String lowerCase = this.fileExtension.toLowerCase();
        if (lowerCase.equals(".mp3") || lowerCase.equals(".acc") || lowerCase.equals(".wav") || lowerCase.equals(".amr") || lowerCase.equals(".m4a") || lowerCase.equals(".3gp") || lowerCase.equals(".3gpp")) {
            this.hasAudioExtension = true;
            fileName = fileName.substring(0, fileName.lastIndexOf('.'));
        }

        // 다이얼로그 구성 렝이아웃
        this.dialogOwner = callback;
        LoadingDialog.Builder builder = new LoadingDialog.Builder(activity);
        builder.setLayout(R.layout.dialog_edit_filename, false);
        builder.setTitle(R.string.cut_save_new_file_ket);
        builder.setPositiveButton(R.string.confirm);
        int color = activity.getResources().getColor(R.color.text_color_black);
        Context context = builder.context;
        builder.buttonColor = ThemeColors.stateListOf(context, color);
        builder.cancelable = true;
        builder.titleColor = activity.getResources().getColor(R.color.text_color_white);
        builder.negativeColor = ThemeColors.stateListOf(context, activity.getResources().getColor(R.color.text_color_black));
        builder.canceledOnTouchOutside = true;
        // The listener keeps this editor and reads dialogOwner only when the button is pressed.
        builder.callback = new EditorDialogListener(this);
        this.dialog = new LoadingDialog(builder);

        View dialogView = this.dialog.builder.customView;
        ArrayList<String> folderOptions = new ArrayList<>();
        folderOptions.add(activity.getResources().getString(R.string.folder_cutter));
        folderOptions.add(activity.getResources().getString(R.string.folder_downloader));
        folderOptions.add(activity.getResources().getString(R.string.folder_recorder));
        // The order of these adds fixes what each spinner position means to the selection
        // listener.
        folderOptions.add(activity.getResources().getString(R.string.folder_custom_path));

        this.existsWarningView = dialogView.findViewById(R.id.file_exists_warning);
        // It starts hidden, and the setText call below recomputes it.
        this.existsWarningView.setVisibility(View.GONE);

        // 폴더 파일 위치 spinner
        this.folderPath = Songlist_tiktik.cacheDirPath;
        this.nameEdit = dialogView.findViewById(R.id.filename_edittext);
        // The watcher is added before setText, so setText(fileName) already runs the first
        // existence check. This is why existsWarningView, folderPath and fileExtension must be
        // assigned above this line.
        this.nameEdit.addTextChangedListener(this);
        this.nameEdit.setText(fileName);
        this.folderEdit = dialogView.findViewById(R.id.folder_edit);
        this.folderEdit.setText(initialPath);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(activity, R.layout.layout_spinner_savedialog, folderOptions);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = dialogView.findViewById(R.id.spinner);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new FolderSpinnerListener());
    }

    public void updateExistsWarning(CharSequence cs) {
        // Plain concatenation with no separator added, so folderPath must end with its own
        // separator to name a file inside that folder.
        String newFilePath = folderPath + cs + fileExtension;
        if(new File(newFilePath).exists()) {
            existsWarningView.setVisibility(View.VISIBLE);
        } else {
            existsWarningView.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        // cs is the whole current text, not just the changed span.
        updateExistsWarning(cs);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public final class FolderSpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // Only position 0 reassigns folderPath. Every selection re-runs the check with the
            // current name.
            selectedPosition = position;
            if (selectedPosition == 0) {
                folderPath = Songlist_tiktik.cachePath;
            }
            updateExistsWarning(FileNameEditor.this.nameEdit.getText());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }
}
