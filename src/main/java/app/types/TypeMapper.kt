/*
 * Maps one argument to a type-related result, with the tag choosing the mapping. The mappings are
 * a class scope's properties for a name, qualifier inputs for a type's arguments, a primitive's
 * Kotlin type in a module, a type alias found by class index, and a visitor call. Target and
 * argument are cast to the types each tag expects, so a wrong pairing throws ClassCastException.
 */
package app.types

import app.descriptors.ClassKind
import app.descriptors.ModuleDescriptor
import app.descriptors.ModuleLookup
import app.descriptors.TypeAliasDescriptor
import builtins.PrimitiveType
import deserialization.ClassIds
import deserialization.TypeDeserializer
import enhancement.AnnotationQualifierComputation
import enhancement.QualifierComputation
import lazytypes.RawType
import names.Name
import resolve.DescriptorChecks
import typesystem.KotlinType
import typesystem.TypeConstructor
import types.TypeVisitor
import typesystem.TypeContext
import util.CollectionHelpers

class TypeMapper(val target: Any, val tag: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (tag) {
            0 -> {
                val name = p1 as Name
                val functions = mutableListOf<Any?>()
                with(target as ClassScope) {
                    CollectionHelpers.addIfNotNull(functions, memberField(name))
                    addExtraProperties(name, functions)
                    // Members of annotation classes are returned as collected, without signature
                    // enhancement. The field from memberField comes first in the list when it is
                    // not null.
                    if (DescriptorChecks.isKind(ownerDescriptor, ClassKind.ANNOTATION_CLASS)) functions.toList()
                    else context.components.signatureEnhancement.enhanceSignatures(context, functions).toList()
                }
            }
            1 -> {
                val typeContext = TypeContext
                val type = p1 as QualifierComputation.TypeAndDefaults
                val self = target as QualifierComputation
                val skipRawTypes = (self as AnnotationQualifierComputation).skipRawTypes
                val marker = type.type
                // When raw types are skipped, a non-KotlinType marker is rejected, and a raw type
                // returns null so its arguments get no qualifier computation.
                if (skipRawTypes && marker != null) {
                    if (marker !is KotlinType) throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $marker, ${marker::class}")
                    if (marker is RawType) return null
                }
                if (marker != null) typeContext.typeConstructor(marker)?.let { typeConstructor ->
                    if (typeConstructor !is TypeConstructor) throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $typeConstructor, ${typeConstructor::class}")
                    val parameters = typeConstructor.parameters
                    if (marker !is KotlinType) throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $marker, ${marker::class}")
                    // zip pairs parameters with arguments by position and stops at the shorter
                    // list, so 2 parameters and 3 arguments give 2 results.
                    parameters.zip(marker.arguments) { parameter, argument ->
                        val value = typeContext.typeOf(argument)
                        val defaults = type.defaultQualifiers
                        // An argument with a null type keeps the outer defaults as they are.
                        // Otherwise the defaults are merged with the annotations of the argument's
                        // type.
                        if (value == null) QualifierComputation.TypeAndDefaults(null, defaults, parameter) else QualifierComputation.TypeAndDefaults(value, self.annotationResolver().mergeDefaults(defaults, value.annotations), parameter)
                    }
                } else null
            }
            2 -> (p1 as ModuleDescriptor).builtIns().getPrimitiveKotlinType(target as PrimitiveType)
            3 -> {
                val index = (p1 as Number).toInt()
                val context = (target as TypeDeserializer).context
                val classId = ClassIds.fromIndex(context.nameResolver, index)
                // Local class ids are never looked up and give null. A classifier that is found is
                // returned only if it is a type alias, and null otherwise.
                if (!classId.isLocal) ModuleLookup.findClassifier(context.components.moduleDescriptor, classId).takeIf { (it is TypeAliasDescriptor) } else null
            }
            else -> {
                (target as TypeVisitor).visit(p1 as KotlinType)
                Unit
            }
        }
    }
}
