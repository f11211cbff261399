package app.playback

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.updatePadding
import cynevex.djmixerplayer.remixsong.bassbooster.R

/**
 * Edge-to-edge helper:
 * Adds solid colored overlays on every edge that cover the system bars.
 * Adjusts the padding of the main content view to account for the system bars.
 * Lets the window draw behind the system bars by calling
 * WindowCompat.setDecorFitsSystemWindows(window, false).
 */
@Suppress("DEPRECATION")
internal object EdgeToEdgeHelper {

    /**
     * - Main content area provides padding for system bars.
     * - Overlays cover status bar, navigation bar and side insets with a solid color.
     */
    @JvmStatic
    fun enableEdgeToEdge(activity: Activity) {
        // Lets content lay out under the system bars; the insets listener below pads it back.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)

        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        val contentChild = content.getChildAt(0)
        // Pads the activity's root layout when there is one, otherwise the content frame itself.
        val mainContent = (contentChild as? ViewGroup) ?: content

        // Content padding is applied by contentPaddingHandler; clipping is disabled so
        // child views can still draw into the inset areas (e.g. behind status bar).
        mainContent.clipToPadding = false

        // Tags let a repeat call reuse existing overlays instead of stacking new ones.
        val topOverlay = getOrCreateOverlay(content, "edge2edge_top_overlay", Edge.TOP)
        val bottomOverlay = getOrCreateOverlay(content, "edge2edge_bottom_overlay", Edge.BOTTOM)
        val leftOverlay = getOrCreateOverlay(content, "edge2edge_left_overlay", Edge.LEFT)
        val rightOverlay = getOrCreateOverlay(content, "edge2edge_right_overlay", Edge.RIGHT)

        ViewCompat.setOnApplyWindowInsetsListener(
            mainContent,
            contentPaddingHandler(topOverlay, bottomOverlay, leftOverlay, rightOverlay)
        )
        // Forces an insets pass now, so padding and overlays are sized without waiting for the
        // next layout change.
        ViewCompat.requestApplyInsets(mainContent)
    }

    private fun getOrCreateOverlay(
        content: FrameLayout,
        tag: String,
        edge: Edge,
    ): View {
        // An existing overlay is returned as is; the edge argument then has no effect.
        content.children.firstOrNull { it.tag == tag }?.let { return it }

        return View(content.context).apply {
            this.tag = tag
            setBackgroundColor(
                ContextCompat.getColor(content.context, R.color.status_bar_scrim)
            )
            // The overlay is only drawn: it takes no touches, focus or accessibility.
            isClickable = false
            isFocusable = false
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            elevation = 0f
        }.also {
            // The overlay starts collapsed along its edge; the insets listener sizes it later.
            val params = FrameLayout.LayoutParams(
                if (edge == Edge.LEFT || edge == Edge.RIGHT) 0 else ViewGroup.LayoutParams.MATCH_PARENT,
                if (edge == Edge.TOP || edge == Edge.BOTTOM) 0 else ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.gravity = when (edge) {
                Edge.TOP -> Gravity.TOP
                Edge.BOTTOM -> Gravity.BOTTOM
                Edge.LEFT -> Gravity.START
                Edge.RIGHT -> Gravity.END
            }
            // Added after the content child, so it draws above it in the frame.
            content.addView(it, params)
        }
    }

    private fun contentPaddingHandler(
        topOverlay: View,
        bottomOverlay: View,
        leftOverlay: View,
        rightOverlay: View
    ) = OnApplyWindowInsetsListener { view, windowInsets ->
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )

        // Provide all insets as padding so content does not scroll under bars and stays usable.
        view.updatePadding(
            left = insets.left,
            top = insets.top,
            right = insets.right,
            bottom = insets.bottom
        )

        // Size overlays to match the insets
        setViewSize(topOverlay, height = insets.top)
        setViewSize(bottomOverlay, height = insets.bottom)
        setViewSize(leftOverlay, width = insets.left)
        setViewSize(rightOverlay, width = insets.right)

        // Insets are returned unconsumed, so child views can still read them.
        windowInsets
    }

    private enum class Edge {
        TOP, BOTTOM, LEFT, RIGHT
    }

    /**
     * Simple helper to update a view's layout params (width/height) in one call.
     * Views without any size are hidden.
     */
    private fun setViewSize(view: View, width: Int = -1, height: Int = -1) {
        // -1 means leave that dimension unchanged; the params must be FrameLayout params or the
        // cast throws.
        val params = (view.layoutParams as FrameLayout.LayoutParams)
        var changed = false
        if (width >= 0 && params.width != width) {
            params.width = width
            changed = true
        }

        if (height >= 0 && params.height != height) {
            params.height = height
            changed = true
        }
        // MATCH_PARENT is -1, so a top overlay with height 0 counts as sizeless and is hidden;
        // with height 24 it shows.
        view.visibility = if (params.width <= 0 && params.height <= 0) View.GONE else View.VISIBLE

        // Params are reassigned only on change, which avoids a needless relayout.
        if (changed) {
            view.layoutParams = params
        }
    }
}
