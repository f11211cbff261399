/*
 * Shows a bottom sheet, titled with the rename string, that edits a name prefilled from the
 * arguments and reports the trimmed result through RenameCallback. It inflates the same layout as
 * CreateSheet, shapes and wires it in onViewCreated, and expands it fully in onStart. The listener
 * comes from the host context on attach unless it was set beforehand, and it is read when confirm
 * is clicked.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import cynevex.djmixerplayer.remixsong.bassbooster.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class RenameSheet : BottomSheetDialogFragment() {

    interface RenameCallback {
        fun onNameSelected(newName: String)
    }

    /**
     * A value assigned before attach is kept, because onAttach fills this from the host only while
     * it is still null.
     */
    var listener: RenameCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (listener == null && context is RenameCallback) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_rounded_input, container, false)

    override fun onStart() {
        super.onStart()
        // Open fully expanded and skip the collapsed state
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
            BottomSheetBehavior.from(sheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // Without skipCollapsed, a downward drag could leave the sheet resting at the peek
                // height instead of hiding it.
                skipCollapsed = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rounded top corners
        val topRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics)
        (view as? MaterialCardView)?.apply {
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCornerSize(topRadius)
                .setTopRightCornerSize(topRadius)
                .setBottomLeftCornerSize(0f)
                .setBottomRightCornerSize(0f)
                .build()
        }

        val text = view.findViewById<TextInputLayout>(R.id.textInputLayout)
        val inputField = view.findViewById<TextInputEditText>(R.id.inputField)
        val warning = view.findViewById<TextView>(R.id.warning)
        val confirmButton = view.findViewById<Button>(R.id.confirmButton)
        val cancelButton = view.findViewById<Button>(R.id.cancelButton)
        val title = view.findViewById<TextView>(R.id.title)
        val hiddenpanel = view.findViewById<View>(R.id.hiddenPanel)
        val slidepanel = view.findViewById<View>(R.id.slidePanel)

        // Only the upper panel is used here. slidePanel is shown only by SlideDialogFragment,
        // which shares this layout.
        hiddenpanel.visibility = View.VISIBLE
        slidepanel.visibility = View.GONE


        title.text = getString(R.string.rename)

        // Prefill name, cursor at the end

        val prefill = (arguments?.getString(ARG_DEFAULT_NAME) ?: "")
        if (prefill.isNotEmpty()) {
            inputField.setText(prefill)
            // The index is capped at the field's actual length, so setSelection stays in range
            // even if the field changed the text it was given.
            inputField.setSelection(prefill.length.coerceAtMost(inputField.text?.length ?: 0))
        }

        // Buttons
        confirmButton.setOnClickListener {
            // Leading and trailing spaces are dropped, so " Mix " arrives as "Mix". An empty field
            // sends an empty string, and the sheet stays open.
            listener?.onNameSelected(inputField.text.toString().trim())
        }
        cancelButton.setOnClickListener {
            dismiss()
        }

        // Length warning
        val maxLength = 96
        // The watcher is added after the prefill, so it first runs on the user's next edit. Typing
        // a 97th character shows the warning and disables confirm; going back to 96 enables it
        // again.
        inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val exceeded = (s?.length ?: 0) > maxLength
                warning.visibility = if (exceeded) View.VISIBLE else View.GONE
                confirmButton.isEnabled = !exceeded
            }
        })
    }

    companion object {
        private const val ARG_DEFAULT_NAME = "arg_default_name"
    }
}
