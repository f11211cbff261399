// Stand-in for the type-system context of a Kotlin type-system library internal (kotlin-reflect),
// which cannot be had here: the queries app/ui/ComposeUtils.kt makes on type nodes.
package config.registry

import typemodel.NodeRef
import typemodel.TypeRef

interface NodeAccessor {
    fun paramCount(node: NodeRef): Int
    fun flagsOf(node: NodeRef): Int
    fun kindOf(node: NodeRef): Any?
    fun targetOf(node: NodeRef): Any?
    fun sameTarget(first: Any?, second: Any?): Boolean
    fun isSameRef(first: NodeRef, second: NodeRef): Boolean
    fun paramAt(node: NodeRef, index: Int): Any?
    fun isTypeRef(param: Any?): Boolean
    fun paramValue(param: Any?): Any?
    fun classTypeOf(param: Any?): TypeRef?
    fun nodeDefOf(type: TypeRef): NodeRef?
    fun aliasTypeOf(type: TypeRef): Any?
    fun aliasKeyOf(alias: Any): NodeRef
    fun aliasValueOf(alias: Any): NodeRef
}
