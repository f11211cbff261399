/*
 * A no-argument function object that resets the left deck's play button image. It always returns
 * Unit.
 */
package app.clicks2

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.R

/** Left-deck counterpart of MixerCallback type 1: when the left track ends, shows its play icon again. */
class PlayIconAction(
    val activity: NewMixerActivity,
    val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        activity.ibTrackLeftPlay.setImageResource(R.drawable.ic_mixer_play)
        // Unit is returned so the Any? result is never null.
        return Unit
    }
}
