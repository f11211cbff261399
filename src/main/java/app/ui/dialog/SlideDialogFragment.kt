/*
 * Shows a rename dialog as a panel on the right edge that slides in, dims the screen behind it and
 * can be swiped away to the right. onStart sizes, places and animates the window. onViewCreated
 * shapes the card, shows the slide panel, attaches SwipeDismissListener and applies the same
 * prefill, confirm and length rules as the bottom sheets. It reports through
 * RenameSheet.RenameCallback, so one host implementation serves both rename dialogs.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cynevex.djmixerplayer.remixsong.bassbooster.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref

/**
 * Rename dialog that slides in from the right edge,
 * with rounded left corners.
 */
class SlideDialogFragment : DialogFragment() {

    /**
     * Taken from the host context on attach only when nothing was assigned first. Confirm reads it
     * at click time.
     */
    var listener: RenameSheet.RenameCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (listener == null && context is RenameSheet.RenameCallback) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_rounded_input, container, false)

    /**
     * This runs on every start, so coming back to the screen repeats the slide-in from the right
     * edge.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // 85% of the screen width, which is 918 px on a 1080 px screen. The window also fills
            // the full height and sits at the end edge.
            val width = (requireContext().resources.displayMetrics.widthPixels * 0.85f).toInt()
            setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.END)

            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.35f)
            // A transparent window background lets the card's rounded corners show.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Starting one full width off to the right makes the window slide in over 180 ms.
            decorView.translationX = width.toFloat()
            decorView.animate().translationX(0f).setDuration(180).start()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rounded left corners on the card
        val r = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics)
        (view as? MaterialCardView)?.apply {
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCornerSize(r)
                .setBottomLeftCornerSize(r)
                .setTopRightCornerSize(0f)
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

        // This is the reverse of the bottom sheets: here slidePanel is shown and hiddenPanel is
        // hidden.
        hiddenpanel.visibility = View.GONE
        slidepanel.visibility = View.VISIBLE

        // Slide the panel in from the right once its parent is laid out
        (slidepanel.parent as? View)?.post {
            val anim = TranslateAnimation(slidepanel.width.toFloat(), 0f, 0f, 0f).apply {
                duration = 180
                fillAfter = true
            }
            slidepanel.startAnimation(anim)
        }

        // Swipe right to dismiss
        val startX = Ref.FloatRef()
        slidepanel.setOnTouchListener(SwipeDismissListener(this, startX))


        title.text = getString(R.string.rename)


        // Prefill name, cursor at the end
        val prefill = (arguments?.getString(ARG_DEFAULT_NAME) ?: "")
        if (prefill.isNotEmpty()) {
            inputField.setText(prefill)
            val target = prefill.length.coerceAtMost(inputField.text?.length ?: 0)
            inputField.setSelection(target)
        }

        confirmButton.setOnClickListener {
            // The text is trimmed before delivery. Nothing happens without a listener, and the
            // dialog is not dismissed here.
            listener?.onNameSelected(inputField.text.toString().trim())
        }
        cancelButton.setOnClickListener { dismiss() }

        // Length warning
        val maxLength = 96
        // The watcher is added after the prefill, so it reacts only from the next edit on. More
        // than 96 characters shows the warning and disables confirm.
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
