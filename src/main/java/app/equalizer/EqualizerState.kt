/*
 * A single process-wide flag for the equalizer that starts switched off.
 */
package app.equalizer

/** Whether the mixer's equalizer is switched on, shared across the mixer's panels. */
object EqualizerState {
    var isActive = false
}
