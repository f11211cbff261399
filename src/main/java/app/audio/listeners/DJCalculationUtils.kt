/*
 * Derives a deck's heard tempo; with no tap (bpm 0), a current bpm of 100 at speed 1.2 gives 120.
 */
package app.audio.listeners

object DJCalculationUtils {
    /**
     * Tempo heard at the given speed: the tapped bpm when one was tapped, otherwise the deck's
     * current bpm, times speed. 120 bpm at speed 1.1 gives 132.
     */
    @JvmStatic
    fun calculateBpmWithSpeed(bpm: Float, speed: Float, currentBpm: Float): Float =
        (if (bpm > 0f) bpm else currentBpm) * speed
}
