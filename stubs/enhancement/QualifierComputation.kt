// Stand-in for a kotlin-reflect Java class loading internal (renamed by the obfuscator): the type qualifier computation, which can't be had here.
package enhancement

import annotations.Annotations
import app.descriptors.TypeParameterDescriptor

abstract class QualifierComputation {
    abstract fun annotationResolver(): AnnotationResolver

    class TypeAndDefaults(@JvmField val type: Any?, @JvmField val defaultQualifiers: Any?, @JvmField val typeParameterForArgument: TypeParameterDescriptor?)

    interface AnnotationResolver {
        fun mergeDefaults(defaults: Any?, annotations: Annotations): Any?
    }
}
