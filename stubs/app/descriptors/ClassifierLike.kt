// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a classifier descriptor, which can't be had here.
package app.descriptors

import names.Name
import owners.DeclarationOwner
import typesystem.TypeNode

interface ClassifierLike {
    fun isCapturedFromOuterDeclaration(): Boolean

    fun getUpperBounds(): TypeNode

    fun copy(newOwner: DeclarationOwner, name: Name, index: Int): Any?

    fun isVariant(): Boolean
}
