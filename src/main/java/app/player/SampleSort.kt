/*
 * Holds no state: the caller passes the direction each time, and negating the comparison flips it.
 * For example, "beat" sorts before "Drum" ascending and after it descending.
 */
package app.player

import app.models.MixerEvent

/** Ordering of the built-in samples list. */
class SampleSort {
    /**
     * Samples are listed by name, ignoring case: A to Z while the search bar's flag holds true (as it
     * does at start), Z to A once it is toggled off.
     */
    class Mode {
        fun compare(first: MixerEvent, second: MixerEvent, ascending: Boolean): Int {
            val byName = first.name.compareTo(second.name, ignoreCase = true)
            return if (ascending) byName else -byName
        }
    }
}
