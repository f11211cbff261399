/*
 * Tag 0 builds the enhanced list of a class scope's member functions for a name. Any other tag
 * records the String payload as qualifiers on both parameters and the return type of a function
 * enhancement, and returns Unit.
 */
package app.types

import enhancement.DefaultQualifiers
import enhancement.SignatureEnhancementBuilder
import names.Name
import resolve.OverridingUtils
import signatures.JvmSignatures

class GroupingFunction(val payload: Any, val tag: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (tag) {
        0 -> {
            val name = p1 as Name
            with(payload as ClassScope) {
                val functions = memberFunctions(name).toMutableSet()

                // Functions that share a JVM descriptor are reduced to the most specific function
                // of each overridable group, and groups with a single function are kept as they
                // are.
                functions.groupBy { JvmSignatures.computeDescriptor(it, 2) }.values.forEach { group -> if (group.size != 1) functions.removeAll(group).also { functions.addAll(OverridingUtils.selectMostSpecificInEachOverridableGroup(group, IdentityFunction)) } }

                addExtraFunctions(functions, name)
                context.components.signatureEnhancement.enhanceSignatures(context, functions).toList()
            }
        }
        else -> {
            val descriptor = (p1 as SignatureEnhancementBuilder.ClassEnhancement.FunctionEnhancement)
            descriptor.parameter(payload as String, DefaultQualifiers.PARAMETER)
            descriptor.parameter(payload, DefaultQualifiers.PARAMETER)
            descriptor.returns(payload, DefaultQualifiers.RETURN_TYPE)
            Unit
        }
    }
}
