package app.media;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.GravityCompat;

import app.player.DeleteClickListener;
import app.player.MusicPlayerFragment;
import app.player.ShareClickListener;

/**
 * Per-song options menu. In landscape it is a side panel, otherwise a bottom sheet, and both use
 * the same inflated layout.
 */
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
        // Does nothing once the fragment is gone or no longer has a context.
        if (fragment != null && fragment.getContext() != null) {
            String str = this.path;
            // 2 is Configuration.ORIENTATION_LANDSCAPE.
            boolean isLandscape = fragment.getResources().getConfiguration().orientation == 2;
            // Inflated without a parent, because the dialog becomes its parent through
            // setContentView.
            View inflate = LayoutInflater.from(fragment.requireContext()).inflate(2131558488, null, false);

            View findViewById = inflate.findViewById(2131363589);
            View findViewById2 = inflate.findViewById(2131363586);

            // Exactly one of the two header views is shown: 8 is GONE and 0 is VISIBLE.
            findViewById.setVisibility(isLandscape ? 8 : 0);
            findViewById2.setVisibility(isLandscape ? 0 : 8);

            View findViewById3 = inflate.findViewById(2131363134);
            View findViewById4 = inflate.findViewById(2131363133);
            if (isLandscape) {
                // Landscape: a side panel sliding in from the end edge
                Dialog dialog = new Dialog(fragment.requireContext());
                // 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView.
                dialog.requestWindowFeature(1);

                dialog.setContentView(inflate);
                dialog.show();

                findViewById3.setOnClickListener(new ShareClickListener(fragment, dialog, str));
                findViewById4.setOnClickListener(new DeleteClickListener(fragment, dialog, str));
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // The panel takes 85% of the screen width, e.g. 2000 px gives 1700 px. Height
                    // -1 is MATCH_PARENT.
                    int width = (int) (((float) fragment.getResources().getDisplayMetrics().widthPixels) * 0.85f);
                    attributes.width = width;
                    attributes.height = -1;
                    attributes.gravity = GravityCompat.END;
                    window.setAttributes(attributes);
                    // 2 is FLAG_DIM_BEHIND, and the content behind the panel is dimmed to 0.35.
                    window.addFlags(2);
                    window.setDimAmount(0.35f);
                    View decorView = window.getDecorView();
                    // The panel starts off-screen by its own width and slides to 0 over 180 ms.
                    float translation = (float) width;
                    decorView.setTranslationX(translation);
                    decorView.animate().translationX(0f).setDuration(180).start();
                }
            } else {
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(fragment.requireContext(), 0);
                bottomSheetDialog.setContentView(inflate);
                if (bottomSheetDialog.getWindow() != null) {
                    bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                // The same two buttons share and delete, closing this sheet instead of the panel.
                findViewById3.setOnClickListener(new ShareClickListener(fragment, bottomSheetDialog, str));
                findViewById4.setOnClickListener(new DeleteClickListener(fragment, bottomSheetDialog, str));
                bottomSheetDialog.show();
            }
        }
    }
}
