// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a type substitution, which can't be had here.
package typesystem

import annotations.Annotations

abstract class TypeSubstitution {
    open fun approximateCapturedTypes(): Boolean = false

    open fun approximateContravariantCapturedTypes(): Boolean = false

    open fun filterAnnotations(annotations: Annotations): Annotations = annotations

    abstract fun get(key: KotlinType): TypeProjection?

    open fun isEmpty(): Boolean = false

    open fun prepareTopLevelType(topLevelType: KotlinType, position: Variance): KotlinType = topLevelType
}
