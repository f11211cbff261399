/*
 * Wraps an AppCompat AlertDialog that is built once, in the constructor, from a Builder's public
 * fields. Setting fields after construction no longer changes the dialog. A positive press runs
 * the input listener first, then the callback. Button colours are applied in show, since
 * AlertDialog creates its buttons only when shown. With autoDismiss off, the positive button stops
 * closing the dialog itself, and the callback must call dismiss.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialog built from a Builder: a title, a message or a custom view, an optional positive button
 * whose press goes to the builder's callback, and the builder's colours.
 */
public final class LoadingDialog {
    public final Builder builder;
    public final AlertDialog dialog;

    public LoadingDialog(Builder builder) {
        this.builder = builder;
        AlertDialog.Builder alert = new AlertDialog.Builder(builder.context);
        if (builder.title != null) {
            CharSequence title = builder.title;
            // A titleColor of 0 leaves the theme's title colour.
            if (builder.titleColor != 0) {
                SpannableString colored = new SpannableString(title);
                // The span covers the whole title, from 0 to its length.
                colored.setSpan(new ForegroundColorSpan(builder.titleColor), 0, colored.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                title = colored;
            }
            alert.setTitle(title);
        }
        // A custom view wins over the message; setting both drops the message.
        if (builder.customView != null) {
            alert.setView(builder.customView);
        } else if (builder.message != null) {
            alert.setMessage(builder.message);
        }
        if (builder.positiveText != null) {
            // With autoDismiss on, AlertDialog closes the dialog after this handler returns.
            alert.setPositiveButton(builder.positiveText, (d, which) -> onPositive());
        }
        alert.setCancelable(builder.cancelable);
        this.dialog = alert.create();
        this.dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        // getButton only returns a button once the dialog is shown, so the click handler is
        // replaced inside the show listener.
        if (!builder.autoDismiss) {
            // The positive button leaves closing to the callback, which dismisses once it takes the input.
            this.dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> onPositive()));
        }
    }

    /**
     * Through the builder methods, inputListener is only set by setInput, together with input.
     * This keeps input non-null here.
     */
    private void onPositive() {
        if (builder.inputListener != null) {
            builder.inputListener.onInput(builder.input.getText());
        }
        if (builder.callback != null) {
            builder.callback.onPositive(this);
        }
    }

    /**
     * Colours are set after dialog.show because the buttons do not exist before it.
     */
    public void show() {
        dialog.show();
        // The positive button is null when no positive text was given.
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null && builder.buttonColor != null) {
            positive.setTextColor(builder.buttonColor);
        }
        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negative != null && builder.negativeColor != null) {
            negative.setTextColor(builder.negativeColor);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Told which option of a list dialog was picked. */
    public interface OnOptionSelectedListener {
        void onOptionSelected(LoadingDialog dialog, int index);
    }

    /**
     * Receives the dialog's button presses.
     */
    public abstract static class Callback {
        /**
         * Empty by default, so subclasses override only the presses they need.
         */
        public void onPositive(LoadingDialog dialog) {
        }
    }

    /**
     * Receives the text of an input dialog when its positive button is pressed.
     */
    public interface InputListener {
        void onInput(Editable input);
    }

    /**
     * Its public fields are read once, by the LoadingDialog constructor.
     */
    public static final class Builder {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveText;
        public View customView;
        /**
         * By default the dialog can be cancelled with back or an outside touch, and it closes on a
         * positive press.
         */
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public boolean autoDismiss = true;
        public boolean indeterminate;
        public boolean showPercent;
        public ColorStateList buttonColor;
        public ColorStateList negativeColor;
        /**
         * Zero means no title colour.
         */
        public int titleColor;
        public Callback callback;
        public EditText input;
        public InputListener inputListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId) {
            // getText keeps any styling in the string resource.
            this.title = context.getText(titleId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(int textId) {
            this.positiveText = context.getText(textId);
            return this;
        }

        /** Shows a text field (hint, then prefilled text) whose text goes to the listener on the positive button. */
        public Builder setInput(int hintId, CharSequence prefill, InputListener listener) {
            this.input = new EditText(context);
            // The standard input id lets code find the field in the dialog by id.
            this.input.setId(android.R.id.input);
            this.input.setHint(hintId);
            this.input.setText(prefill);
            // setInput and setLayout both set customView, so the later call wins.
            this.customView = this.input;
            this.inputListener = listener;
            return this;
        }

        /**
         * Inflates the layout at once, so its views can be found through customView before the
         * dialog shows. The second argument (wrap in a scroll view) is not used.
         */
        public Builder setLayout(int layoutId, boolean wrapInScroll) {
            // Inflated without a parent, so the root view's layout params from the XML are not
            // applied.
            this.customView = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }
    }
}
