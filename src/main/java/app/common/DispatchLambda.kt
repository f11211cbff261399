/*
 * Packs several unrelated single-argument callbacks into one function type: the kind fixed at
 * construction selects, on each call, how target and the argument are cast and used. Kinds 0 to 4
 * are matched explicitly, and every other kind falls into the last branch, which builds a
 * preferences migration list. Each kind must be paired with the matching target and argument
 * types, or the cast in its branch throws. Kinds 1, 3 and 4 return Unit, kind 2 returns a Boolean.
 */
package app.common

import android.content.Context
import androidx.compose.runtime.Recomposer
import app.compose.runtime.P0_2
import app.compose.runtime.RecomposerFields
import app.constraints.FrameTransform
import app.datastore.migrations.DEFAULT_KEYS
import app.datastore.migrations.SharedPreferencesMigration
import app.datastore.prefs.MIGRATE_ALL_KEYS
import app.datastore.prefs.MigratePreferences
import app.datastore.prefs.ShouldRunMigration
import app.descriptors.newCancellationException
import app.div.mapping.CompletableJob
import app.graphics.LayerScope
import app.logging.LOGGER
import app.settings.PreferencesStoreConfig
import app.ui.transformOrigin
import org.slf4j.Logger

/**
 * Single-argument function whose behaviour is chosen by [kind] and applied to [target].
 */
class DispatchLambda(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // The argument is ignored; the result is whatever the wrapped no-argument function
            // returns.
            0 -> (target as () -> Any?).invoke()
            1 -> {
                val recomposer = target as RecomposerFields
                val throwable = value as Throwable?
                val cancellation = newCancellationException("Recomposer effect job completed", throwable)
                synchronized(recomposer.b) {
                    val runnerJob = recomposer.c
                    // With recomposer.c present, it is cancelled, state moves to ShuttingDown,
                    // recomposer.q is cleared and P0_2 runs once c completes; without it, the
                    // cancellation is stored in recomposer.d and state moves straight to ShutDown.
                    if (runnerJob != null) {
                        recomposer.t.value = Recomposer.State.ShuttingDown
                        runnerJob.cancel(cancellation)
                        recomposer.q = null
                        runnerJob.invokeOnCompletion(P0_2(recomposer, throwable))
                    } else {
                        recomposer.d = cancellation
                        recomposer.t.value = Recomposer.State.ShutDown
                    }
                }
                Unit
            }
            2 -> (target as Collection<*>).contains(value)
            3 -> {
                val cause = value as Throwable?
                val logger: Logger = LOGGER
                val requestJob = target as CompletableJob
                // A null cause means the engine Job finished normally, so the request completes;
                // otherwise the request is cancelled with the cause wrapped.
                if (cause != null) {
                    logger.trace("Cancelling request because engine Job failed with error: $cause")
                    requestJob.cancel(newCancellationException("Engine failed", cause))
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    requestJob.complete()
                }
                Unit
            }
            4 -> {
                val scope = value as LayerScope
                val frame = target as FrameTransform
                // Unset (NaN) values leave the layer property untouched.
                if (!frame.pivotX.isNaN() || !frame.pivotY.isNaN()) {
                    // A missing pivot coordinate defaults to 0.5, the centre. Example: pivotX 0.2
                    // with pivotY NaN gives transformOrigin(0.2, 0.5).
                    scope.transformOrigin = transformOrigin(
                        if (frame.pivotX.isNaN()) 0.5f else frame.pivotX,
                        if (!frame.pivotY.isNaN()) frame.pivotY else 0.5f
                    )
                }
                if (!frame.rotationX.isNaN()) {
                    scope.rotationX = frame.rotationX
                }
                if (!frame.rotationY.isNaN()) {
                    scope.rotationY = frame.rotationY
                }
                if (!frame.rotationZ.isNaN()) {
                    scope.rotationZ = frame.rotationZ
                }
                if (!frame.translationX.isNaN()) {
                    scope.translationX = frame.translationX
                }
                if (!frame.translationY.isNaN()) {
                    scope.translationY = frame.translationY
                }
                // The layer scope has no translationZ property here, so the frame's translationZ
                // is written to shadowElevation.
                if (!frame.translationZ.isNaN()) {
                    scope.shadowElevation = frame.translationZ
                }
                if (!frame.scaleX.isNaN() || !frame.scaleY.isNaN()) {
                    // A missing scale axis defaults to 1. Example: scaleX 2 with scaleY NaN sets
                    // scaleX 2 and scaleY 1.
                    scope.scaleX = if (frame.scaleX.isNaN()) 1.0f else frame.scaleX
                    scope.scaleY = if (!frame.scaleY.isNaN()) frame.scaleY else 1.0f
                }
                if (!frame.alpha.isNaN()) {
                    scope.alpha = frame.alpha
                }
                Unit
            }
            else -> {
                val context = value as Context
                // The store config's name is used as the SharedPreferences file name to migrate
                // from.
                val sharedPreferencesName = (target as PreferencesStoreConfig).name
                val keysToMigrate = MIGRATE_ALL_KEYS
                val shouldRunMigration = ShouldRunMigration(keysToMigrate, null)
                val migrate = MigratePreferences(3, null)
                val keys = DEFAULT_KEYS
                // The result is a one-element list holding a single SharedPreferencesMigration
                // built for the given context.
                listOf(SharedPreferencesMigration(context, sharedPreferencesName, keys, shouldRunMigration, migrate))
            }
        }
    }
}
