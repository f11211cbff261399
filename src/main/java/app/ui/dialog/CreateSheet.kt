/*
 * Shows a bottom sheet that asks for a name, prefilled from the fragment arguments, and passes the
 * trimmed text to a CreateCallback when confirmed. The layout is inflated in onCreateView. It is
 * styled and wired in onViewCreated through bindNameInput, then forced fully open in onStart. The
 * callback comes from the host context at attach time unless one was assigned first.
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

/**
 * CreateSheet - same visual style/layout as RenameSheet.
 * Uses dialog_rounded_input.xml, pre-fills name, confirms via callback.
 */
class CreateSheet : BottomSheetDialogFragment() {

    interface CreateCallback {
        fun onNameChosen(name: String)
    }

    /**
     * Assign this before the sheet attaches to use a listener other than the host. onAttach fills
     * it from the host only while it is still null, so an earlier value is kept.
     */
    var listener: CreateCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (listener == null && context is CreateCallback) {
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
        // skipCollapsed makes a downward drag hide the sheet rather than stop at the peek height.
        // If the dialog or its sheet view is absent, nothing is changed.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
            BottomSheetBehavior.from(sheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Match RenameSheet styling: rounded top corners
        val r = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics)
        (view as? MaterialCardView)?.apply {
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCornerSize(r)
                .setTopRightCornerSize(r)
                .setBottomLeftCornerSize(0f)
                .setBottomRightCornerSize(0f)
                .build()
        }

        val text = view.findViewById<TextInputLayout>(R.id.textInputLayout)
        val inputField = view.findViewById<TextInputEditText>(R.id.inputField)
        val warning = view.findViewById<TextView>(R.id.warning)
        val confirmButton = view.findViewById<Button>(R.id.confirmButton)
        val cancelButton = view.findViewById<Button>(R.id.cancelButton)
        val hiddenpanel = view.findViewById<View>(R.id.hiddenPanel)
        val slidepanel = view.findViewById<View>(R.id.slidePanel)

        // The shared layout holds two panels. The bottom sheet shows hiddenPanel and hides
        // slidePanel.
        hiddenpanel.visibility = View.VISIBLE
        slidepanel.visibility = View.GONE

        // The listener is passed as a lambda, so it is read when confirm is clicked. An assignment
        // made after this point still takes effect.
        bindNameInput(inputField, warning, confirmButton, arguments) { listener }
        cancelButton.setOnClickListener { dismiss() }
    }

    companion object {
        /** Prefills the name, confirms it trimmed through the callback, and refuses names over 96 characters. */
        fun bindNameInput(inputField: TextInputEditText, warning: TextView, confirmButton: Button, arguments: Bundle?,
                          listener: () -> CreateCallback?) {
            val prefill = arguments?.getString(ARG_DEFAULT_NAME) ?: ""
            if (prefill.isNotEmpty()) {
                inputField.setText(prefill)
                // The index is capped at the length of the text the field actually holds. This
                // puts the cursor at the end without passing setSelection an index beyond the
                // text.
                inputField.setSelection(prefill.length.coerceAtMost(inputField.text?.length ?: 0))
            }

            confirmButton.setOnClickListener {
                // A blank field sends an empty string. With no listener the click does nothing,
                // and the sheet is not dismissed here.
                listener()?.onNameChosen(inputField.text.toString().trim())
            }

            val maxLength = 96
            // The watcher is registered after the prefill, so the check first runs on the next
            // edit. Length counts UTF-16 units: 96 is accepted, while 97 shows the warning and
            // disables confirm, and an emoji adds two.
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

        private const val ARG_DEFAULT_NAME = "arg_default_name"
    }
}
