/*
 * Holds the index-aligned tables for a twelve-pad xylophone and spreads seven pad backgrounds over
 * its image views. The spread gives each background a near-equal share in random order. soundIds,
 * viewIds and players are read with the same index. players starts empty, and padsInitialized
 * records that setup has been done.
 */
package app.audio.listeners

import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity
import cynevex.djmixerplayer.remixsong.bassbooster.R

/**
 * Describes twelve xylophone pads, matched by index across soundIds, viewIds and players.
 */
class PadColorizer(
    val rootView: View,
    @JvmField val activity: NewMixerActivity,
) {
    @JvmField val soundIds = intArrayOf(
        2131886082,
        2131886099,
        2131886112,
        2131886134,
        2131886085,
        2131886080,
        2131886133,
        2131886086,
        2131886087,
        2131886088,
        2131886089,
        2131886135,
    )

    val viewIds = intArrayOf(
        R.id.xylophone0,
        R.id.xylophone1,
        R.id.xylophone2,
        R.id.xylophone3,
        R.id.xylophone4,
        R.id.xylophone5,
        R.id.xylophone6,
        R.id.xylophone7,
        R.id.xylophone8,
        R.id.xylophone9,
        R.id.xylophone10,
        R.id.xylophone11,
    )

    /**
     * One slot per pad, all null until a player is stored there.
     */
    @JvmField val players = Array<MediaPlayer?>(12) { null }
    /** Set once the dub pad views have their listeners and backgrounds. */
    var padsInitialized = false

    private val backgroundIds = listOf(
        R.drawable.background_speciality_1,
        R.drawable.background_speciality_2,
        R.drawable.background_speciality_3,
        R.drawable.background_speciality_4,
        R.drawable.background_speciality_5,
        R.drawable.background_speciality_6,
        R.drawable.background_speciality_7,
    )

    fun assignBackgrounds(views: List<ImageView>) {
        val count = views.size
        val backgroundCount = backgroundIds.size

        if (count == 0 || backgroundCount == 0) return

        // With 12 views and 7 backgrounds, basePerBg is 1 and extras is 5, so five randomly chosen
        // backgrounds appear twice and two appear once.
        val basePerBg = count / backgroundCount
        val extras = count % backgroundCount

        val backgrounds = mutableListOf<Int>()

        for (id in backgroundIds) {
            repeat(basePerBg) { backgrounds.add(id) }
        }

        // Shuffling a copy picks which backgrounds get an extra slot without reordering
        // backgroundIds; extras is always below backgroundCount, so the indices stay in range.
        val shuffledIds = backgroundIds.toMutableList()
        shuffledIds.shuffle()

        for (i in 0 until extras) {
            backgrounds.add(shuffledIds[i])
        }

        // The final shuffle spreads the repeated backgrounds so they don't sit next to each other
        // in list order.
        backgrounds.shuffle()

        // backgrounds has exactly views.size entries, so every view gets one.
        for (i in views.indices) {
            views[i].setBackgroundResource(backgrounds[i])
        }
    }
}
