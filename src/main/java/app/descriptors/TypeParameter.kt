/*
 * Type parameter declaration owned by a ParameterizedDeclaration. It carries an index, reified and
 * variant flags, a flag for capture from an outer declaration, and upper bounds; copy may return
 * null.
 */
package app.descriptors

import names.Name
import owners.DeclarationOwner
import typesystem.TypeNode

interface TypeParameter : NamedDeclaration, ClassifierLike {
    override fun getOriginal(): TypeParameter

    override fun getContainingDeclaration(): ParameterizedDeclaration

    fun getIndex(): Int

    fun isReified(): Boolean

    override fun isCapturedFromOuterDeclaration(): Boolean

    override fun getUpperBounds(): TypeNode

    override fun copy(newOwner: DeclarationOwner, name: Name, index: Int): TypeParameter?

    override fun isVariant(): Boolean
}
