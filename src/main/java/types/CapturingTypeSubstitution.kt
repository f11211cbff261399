/*
 * Decorator over another TypeSubstitution: it forwards every query to delegate except two. get
 * hands each substituted argument to ListUtils.captureIfNeeded together with the key's type
 * parameter, and the contravariant approximation flag comes from the constructor.
 */
package types

import annotations.Annotations
import app.descriptors.TypeParameterDescriptor
import typesystem.KotlinType
import typesystem.TypeProjection
import typesystem.TypeSubstitution
import typesystem.Variance
import utils.ListUtils

class CapturingTypeSubstitution(val delegate: TypeSubstitution, val approximateContravariant: Boolean): TypeSubstitution() {
    /**
     * Forwarded, so only contravariant approximation can differ from the delegate.
     */
    override fun approximateCapturedTypes(): Boolean = delegate.approximateCapturedTypes()

    /**
     * Ignores the delegate; the constructor flag alone decides this.
     */
    override fun approximateContravariantCapturedTypes(): Boolean = approximateContravariant

    override fun filterAnnotations(annotations: Annotations): Annotations = delegate.filterAnnotations(annotations)

    override fun get(key: KotlinType): TypeProjection? {
        // A null result from the delegate means the key is not substituted, and null is returned.
        val argument = delegate.get(key)

        var resultArg : TypeProjection? = null
        if (argument != null) {
            val descriptor = key.getConstructor().getDeclarationDescriptor()
            // The descriptor is passed as null when the key's classifier is not a type parameter.
            resultArg = ListUtils.captureIfNeeded(argument, descriptor as? TypeParameterDescriptor)
        }

        return resultArg
    }

    /**
     * Emptiness is the delegate's, so wrapping never makes an empty substitution non-empty.
     */
    override fun isEmpty(): Boolean = delegate.isEmpty()

    /**
     * Top-level preparation is left wholly to the delegate; capture applies only to arguments
     * returned by get.
     */
    override fun prepareTopLevelType(topLevelType: KotlinType, position: Variance): KotlinType = delegate.prepareTopLevelType(topLevelType, position)

}
