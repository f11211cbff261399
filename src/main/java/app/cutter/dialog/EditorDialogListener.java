/*
 * Positive-button callback for the file-name dialog that hands its FileNameEditor to the editor's
 * DialogCallback through onConfirm.
 */
package app.cutter.dialog;

import app.dialog.LoadingDialog;

public final class EditorDialogListener extends LoadingDialog.Callback {
    public EditorDialogListener(FileNameEditor editor) {
        this.editor = editor;
    }
    public final FileNameEditor editor;

    @Override
    public void onPositive(LoadingDialog dialog) {
        editor.dialogOwner.onConfirm(editor);
    }
}
