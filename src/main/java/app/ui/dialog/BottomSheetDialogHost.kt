/*
 * The work follows the fragment lifecycle. onAttach adopts the host as the callback when none was
 * set, onStart sizes and places the window once the dialog exists, and onViewCreated shapes the
 * card and wires the inputs through CreateSheet's shared binding. The listener is read through a
 * lambda when needed, so one set after the view is built still gets the confirmation.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.clicks.MenuClickListener
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputEditText
import cynevex.djmixerplayer.remixsong.bassbooster.R
import kotlin.jvm.internal.Ref

/**
 * Landscape counterpart of CreateSheet: the same name input as a panel on the end edge, with
 * rounded start corners. Confirms through CreateSheet.CreateCallback.
 */
class BottomSheetDialogHost : DialogFragment() {

    var listener: CreateSheet.CreateCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An explicitly set listener is kept; the host is used only when it implements the
        // callback.
        if (listener == null && context is CreateSheet.CreateCallback) {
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
        dialog?.window?.apply {
            // Half the screen width, full height, on the end edge over a light dim.
            val width = (requireContext().resources.displayMetrics.widthPixels * 0.5f).toInt()
            // On a 1080 px wide screen the panel is 540 px; toInt drops any half pixel.
            setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.END)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.35f)
            // Clears the window's own backdrop so the card's rounded corners show against the dim.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 24 dp converted to pixels, e.g. 72 px at density 3.
        val r = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics)
        (view as? MaterialCardView)?.apply {
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCornerSize(r)
                .setBottomLeftCornerSize(r)
                .setTopRightCornerSize(0f)
                .setBottomRightCornerSize(0f)
                .build()
        }

        val inputField = view.findViewById<TextInputEditText>(R.id.inputField)
        val warning = view.findViewById<TextView>(R.id.warning)
        val confirmButton = view.findViewById<Button>(R.id.confirmButton)
        val cancelButton = view.findViewById<Button>(R.id.cancelButton)
        // Of the layout's two panels, only slidePanel shows in this dialog.
        view.findViewById<View>(R.id.hiddenPanel).visibility = View.GONE
        val slidePanel = view.findViewById<View>(R.id.slidePanel)
        slidePanel.visibility = View.VISIBLE
        // Swiping the panel towards the end edge slides the sheet out and dismisses it.
        slidePanel.setOnTouchListener(ReverseSwipeDismissListener(this, Ref.FloatRef()))

        // Arguments pass straight through and may be null if none were set.
        CreateSheet.bindNameInput(inputField, warning, confirmButton, arguments) { listener }
        cancelButton.setOnClickListener(MenuClickListener(this, 5))
    }
}
