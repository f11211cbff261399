// Stand-in for a kotlin-reflect built-ins helper (renamed by the obfuscator): whether a type is Any, which can't be had here.
package app.builtins

import typesystem.KotlinType

/**
 * Always false, even for Any, unlike kotlin-reflect's KotlinBuiltIns.isAny, which is true for the
 * Any type.
 */
fun isAnyType(type: KotlinType): Boolean = false
