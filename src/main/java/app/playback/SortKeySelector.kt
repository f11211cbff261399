/*
 * Adapts SampleSort.Mode to ComparisonFunction. Both arguments must be MixerEvent, and the flag is
 * read on each compare, so flipping it changes later sorts.
 */
package app.playback

import app.models.MixerEvent
import app.player.SampleSort
import kotlin.jvm.internal.Ref

/** Compares two samples with [mode], searching while [searchMode] holds true. */
class SortKeySelector(
    private val mode: SampleSort.Mode,
    private val searchMode: Ref.BooleanRef
) : ComparisonFunction {
    override fun invoke(first: Any?, second: Any?): Any =
        mode.compare(first as MixerEvent, second as MixerEvent, searchMode.element)
}
