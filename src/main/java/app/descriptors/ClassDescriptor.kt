/*
 * Describes a class declaration through its qualified name, parameter entries, emptiness flag,
 * member scope and type constructor.
 */
package app.descriptors

import impl.TypeConstructorImpl
import names.FqName
import scopes.MemberScope

interface ClassDescriptor : Declaration {
    fun getFqName(): FqName

    fun getParameters(): List<ParameterEntry>

    fun isEmpty(): Boolean

    fun getMemberScope(): MemberScope

    fun getTypeConstructor(): TypeConstructorImpl
}
