// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): the Kotlin built-ins, which can't be had here.
package builtins

import typesystem.KotlinType
import typesystem.TypeNode

interface BuiltIns {
    fun getDefaultSupertype(): KotlinType

    fun getPrimitiveKotlinType(type: PrimitiveType): KotlinType

    fun getArrayElementType(arrayType: TypeNode): TypeNode
}
