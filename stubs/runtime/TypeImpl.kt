// Stand-in for a kotlin-reflect runtime internal (renamed by the obfuscator): a type, which can't be had here.
package runtime

import typesystem.KotlinType

class TypeImpl(@JvmField val type: KotlinType, @JvmField val computeJavaType: (() -> Any?)?)
