/*
 * Reworks the supertype collection of a type constructor, with an optional error reporter and type
 * mapper. Identity returns the given collection instance itself and ignores every other argument.
 */
package app.descriptors

import app.types.TypeMapper
import reporting.ErrorReporter
import typesystem.TypeConstructor

public interface SupertypeRefiner {
    public abstract fun refineSupertypes(
        currentTypeConstructor: TypeConstructor,
        superTypes: Collection<*>,
        errorReporter: ErrorReporter?,
        typeMapper: TypeMapper?
    ): Collection<*>

    public object Identity : SupertypeRefiner {
        override fun refineSupertypes(currentTypeConstructor: TypeConstructor, superTypes: Collection<*>, errorReporter: ErrorReporter?, typeMapper: TypeMapper?): Collection<*> {
            return superTypes
        }
    }
}
