// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a type visitor, which can't be had here.
package types

import typesystem.KotlinType

interface TypeVisitor {
    fun visit(type: KotlinType)
}
