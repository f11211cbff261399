// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a value parameter descriptor, which can't be had here.
package app.descriptors

import annotations.Annotations
import names.Name
import typesystem.TypeNode

interface ValueParameterInfo {
    val index: Int

    val annotations: Annotations

    val name: Name

    fun declaresDefaultValue(): Boolean

    val isCrossinline: Boolean

    val isNoinline: Boolean

    val varargElementType: TypeNode?

    val source: Any?
}
