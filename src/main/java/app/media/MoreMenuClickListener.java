/*
 * Opens a share-and-delete menu for one song path from the pick-song list. The same inflated view
 * becomes either a side panel dialog sliding in from the end edge in landscape, or a bottom sheet
 * in portrait. Each option's listener gets the fragment, the dialog shown and the path. Nothing
 * happens when the adapter has no fragment or the fragment has no context.
 */
package app.media;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.GravityCompat;

import app.player.DeleteClickListener;
import app.player.MusicPlayerFragment;
import app.player.ShareClickListener;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final PickSongAdapter adapter;
    public final String path;

    public MoreMenuClickListener(PickSongAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        MusicPlayerFragment fragment = this.adapter.fragment;
        // getContext() is null when the fragment is not attached, so this check keeps the
        // requireContext() calls below from throwing.
        if (fragment != null && fragment.getContext() != null) {
            boolean isLandscape = fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            // Inflated with no parent, so the root's XML layout attributes are dropped and the
            // dialog window sizes the view.
            View sheetView = LayoutInflater.from(fragment.requireContext()).inflate(2131558488, null, false);

            View portraitHeader = sheetView.findViewById(2131363589);
            View landscapeHeader = sheetView.findViewById(2131363586);

            // Exactly one of the two header views is shown.
            portraitHeader.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
            landscapeHeader.setVisibility(isLandscape ? View.VISIBLE : View.GONE);

            // Looked up once before either dialog is built, so both branches set listeners on the
            // same two views.
            View shareOption = sheetView.findViewById(2131363134);
            View deleteOption = sheetView.findViewById(2131363133);
            if (isLandscape) {
                // Landscape: a side panel sliding in from the end edge
                Dialog dialog = new Dialog(fragment.requireContext());
                // Must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(sheetView);
                // Shown before the listeners are set and before the window is styled. The
                // attributes below change the window after it is already showing.
                dialog.show();

                shareOption.setOnClickListener(new ShareClickListener(fragment, dialog, path));
                deleteOption.setOnClickListener(new DeleteClickListener(fragment, dialog, path));
                Window window = dialog.getWindow();
                if (window != null) {
                    // Color 0 is fully transparent, so only the inflated view draws a background.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // The panel takes 85% of the screen width, e.g. 2000 px gives 1700 px, and the
                    // full height.
                    int width = (int) (((float) fragment.getResources().getDisplayMetrics().widthPixels) * 0.85f);
                    attributes.width = width;
                    attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                    // END puts the panel on the right in left-to-right layouts and on the left in
                    // right-to-left ones.
                    attributes.gravity = GravityCompat.END;
                    window.setAttributes(attributes);
                    // The content behind the panel is dimmed to 0.35.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    window.setDimAmount(0.35f);
                    View decorView = window.getDecorView();
                    // The decor view starts shifted right by the panel width, for example 1700 px,
                    // and slides back to 0 over 180 ms.
                    float translation = (float) width;
                    decorView.setTranslationX(translation);
                    decorView.animate().translationX(0f).setDuration(180).start();
                }
            } else {
                // With theme id 0, BottomSheetDialog takes its theme from the context.
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(fragment.requireContext(), 0);
                bottomSheetDialog.setContentView(sheetView);
                if (bottomSheetDialog.getWindow() != null) {
                    bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                // The same two buttons share and delete, closing this sheet instead of the panel.
                shareOption.setOnClickListener(new ShareClickListener(fragment, bottomSheetDialog, path));
                deleteOption.setOnClickListener(new DeleteClickListener(fragment, bottomSheetDialog, path));
                // Shown only after both listeners are set, unlike the landscape branch.
                bottomSheetDialog.show();
            }
        }
    }
}
