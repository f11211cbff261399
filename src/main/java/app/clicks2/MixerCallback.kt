/*
 * Deferred action chosen by type: 0 returns the activity's left player; any other value sets an
 * image on the right play button and returns Unit.
 */
package app.clicks2

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity

class MixerCallback(
    val activity: NewMixerActivity,
    val type: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> activity.leftPlayer
            else -> {
                activity.ibTrackRightPlay.setImageResource(2131231240)
                Unit
            }
        }
    }
}
