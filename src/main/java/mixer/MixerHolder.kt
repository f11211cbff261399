package mixer

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity

/**
 * Hands the mixer screen to the deck features, which read its players (leftPlayer, rightPlayer)
 * and speeds through host at the moment they need them.
 */
class MixerHolder(@JvmField val host: NewMixerActivity)
