/*
 * Routes clicks from several screens through one listener chosen by actionId, casting target to
 * the type each branch expects. Id 0 selects the mixer's left equalizer side, id 1 dismisses a
 * dialog, and id 2 opens CreateRingtone from a StartingActivity. Id 3 forwards to a MiniPlayerView
 * listener. Id 4 and every higher id hand the cast target and the clicked view to a static helper.
 */
package app.clicks2

import android.app.Dialog
import android.view.View
import app.navigation.ActivityNavigator
import app.playback.MiniPlayerView
import com.applovin.impl.e1_2
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.StartingActivity
import cynevex.djmixerplayer.remixsong.bassbooster.Nameringtone.CreateRingtone
import yads.t1_2

class GenericClickListener(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val mixer = target as NewMixerActivity
                // Counterpart of MixerLeftSideClickListener action 0: selects left, and the sync and
                // refresh run either way.
                if (!mixer.equalizerFeature.isLeftSelected) {
                    mixer.equalizerFeature.setLeftSelected(true)
                }
                mixer.syncEqualizerState()
                mixer.tooltipHelper?.refresh()
            }

            1 -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }

            2 -> {
                val activity = target as StartingActivity
                ActivityNavigator.launch(activity, CreateRingtone::class.java)
            }

            // The listener is nullable; with none set, the click does nothing.
            3 -> {
                (target as MiniPlayerView).listener?.onClicked()
            }

            4 -> {
                val repeatPlaylistFragment = target as e1_2
                e1_2.g(repeatPlaylistFragment, view)
            }

            else -> {
                val albumListFragment = target as t1_2
                t1_2.b(albumListFragment, view)
            }
        }
    }
}
