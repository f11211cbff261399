package app.player

import app.models.MixerEvent

/** Ordering of the built-in samples list. */
class SampleSort {
    /**
     * While searching, samples are listed by name, ignoring case; otherwise they keep the order they
     * were given in.
     */
    class Mode {
        fun compare(first: MixerEvent, second: MixerEvent, searching: Boolean): Int =
            if (searching) first.name.compareTo(second.name, ignoreCase = true) else 0
    }
}
