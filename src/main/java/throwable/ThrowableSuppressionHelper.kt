package throwable

import java.lang.reflect.Method

/**
 * Helper around availability of [Throwable.addSuppressed].
 */
open class ThrowableSuppressionHelper {
    /**
     * Adds [exception] that was suppressed in the context of [cause].
     *
     * @param cause Exception which gets the [exception] suppressed.
     * @param exception Exception to be suppressed in the context of [cause].
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Does nothing when the runtime Throwable has no matching addSuppressed.
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Gets the exceptions that were suppressed for [exception].
     *
     * @param exception Exception whose suppressed counterparts have to be retrieved.
     * @return The list of suppressed exceptions or an empty list if there were none.
     */
    open fun getSuppressed(exception: Throwable): List<Throwable> {
        // A missing method or a null result both yield an empty list.
        val suppressedExceptionsArray = SuppressedMethods.getSuppressedMethod?.invoke(exception) as Array<Throwable>?

        return if (suppressedExceptionsArray != null) {
            suppressedExceptionsArray.asList()
        } else {
            emptyList()
        }
    }

    object SuppressedMethods {
        /**
         * Reference to [Throwable]'s `addSuppressed()` method (when available) to be invoked reflectively.
         */
        val addSuppressedMethod: Method?

        /**
         * Reference to [Throwable]'s `getSuppressed()` method (when available) to be invoked reflectively.
         */
        val getSuppressedMethod: Method?

        init {
            // This lookup runs once, on first access to the object, and covers only public
            // methods.
            val throwableMethods = Throwable::class.java.methods

            addSuppressedMethod = throwableMethods.firstOrNull {
                // The parameter check selects the single-argument addSuppressed(Throwable)
                // overload.
                it.name == "addSuppressed" && it.parameterTypes.let { p -> p.size == 1 && p[0] == Throwable::class.java }
            }

            getSuppressedMethod = throwableMethods.firstOrNull {
                // Matched by name alone; the first method found is used.
                it.name == "getSuppressed"
            }
        }
    }
}
