// Stand-in for a kotlin-reflect Java class loading internal (renamed by the obfuscator): a lazy Java class member scope, which can't be had here.
package app.types

import app.descriptors.MemberDescriptor
import enhancement.ResolverContext
import names.Name
import scopes.DescriptorKindFilter

abstract class ClassScope {
    abstract val context: ResolverContext

    abstract val ownerDescriptor: Any?

    abstract fun memberFunctions(name: Name): Collection<MemberDescriptor>

    abstract fun addExtraFunctions(functions: MutableSet<MemberDescriptor>, name: Name)

    abstract fun memberField(name: Name): Any?

    abstract fun addExtraProperties(name: Name, properties: MutableList<Any?>)

    abstract fun computeDescriptors(kindFilter: DescriptorKindFilter, nameFilter: ((Any?) -> Boolean)?): Collection<Any?>
}
