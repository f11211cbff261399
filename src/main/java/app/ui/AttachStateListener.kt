/*
 * Disposes the host view's composition when it detaches, clears it and requests layout. It does so
 * unless some ancestor view carries a true hide_on_detach tag, in which case the composition is
 * kept.
 */
package app.ui

import android.view.View
import cynevex.djmixerplayer.remixsong.bassbooster.R

class AttachStateListener(
    @JvmField val view: ComposeHostView
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) = Unit

    override fun onViewDetachedFromWindow(view: View) {

        val host = this.view

        val isRecycledComposition = generateSequence(host.parent) { it.parent }
            .filterIsInstance<View>()
            .any { it.getTag(R.id.hide_on_detach) as? Boolean ?: false }

        if (!isRecycledComposition) {
            host.composition?.dispose()
            host.composition = null
            host.requestLayout()
        }
    }
}
