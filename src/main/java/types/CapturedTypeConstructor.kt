/*
 * Type constructor for a captured type that wraps one projection. It has no type parameters and no
 * declaration, and it is not denotable. Its supertype and built-ins both come from the projected
 * type.
 */
package types

import app.descriptors.ClassifierDescriptor
import app.descriptors.TypeParameterDescriptor
import builtins.BuiltIns
import config.registry.ResolverState
import typesystem.KotlinType
import typesystem.TypeProjection
import typesystem.Variance

/**
 * Type constructor of a captured type, built from a single type projection.
 */
class CapturedTypeConstructor(private val projection: TypeProjection) : CapturedTypeMarker {
    var refinedScope: ResolverState? = null

    override fun getProjection(): TypeProjection {
        return projection
    }

    override fun getSupertypes(): Collection<KotlinType> {
        // An out-projection yields its own type as the only supertype, so out String gives String.
        // Any other kind gets the default supertype from the built-ins.
        val superType = if (projection.getProjectionKind() == Variance.OUT_VARIANCE) projection.type else getBuiltIns().getDefaultSupertype()
        return listOf(superType)
    }

    override fun getParameters(): List<TypeParameterDescriptor> = emptyList()

    override fun getDeclarationDescriptor(): ClassifierDescriptor? = null

    override fun isDenotable(): Boolean = false

    override fun getBuiltIns(): BuiltIns = projection.type.getConstructor().getBuiltIns()

    override fun toString(): String = "CapturedTypeConstructor($projection)"
}
