// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a value parameter descriptor's implementation, which can't be had here.
package app.descriptors.impl

import annotations.Annotations
import app.descriptors.CallableInfo
import app.descriptors.ValueParameterInfo
import names.Name
import typesystem.TypeNode

/**
 * Keeps none of its arguments, unlike kotlin-reflect's ValueParameterDescriptorImpl.
 */
class ValueParameterImpl(
    owner: CallableInfo,
    original: ValueParameterInfo?,
    index: Int,
    annotations: Annotations,
    name: Name,
    type: TypeNode,
    declaresDefaultValue: Boolean,
    isCrossinline: Boolean,
    isNoinline: Boolean,
    varargElementType: TypeNode?,
    source: Any?
)
