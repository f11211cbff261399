/*
 * Builds a value from target each time it is called, with the tag choosing what to build. The
 * choices include a class scope's descriptors, a locked copy of a renderer, a container's declared
 * static members, a property getter and a type parameter's upper bounds.
 */
package app.types

import app.div.mapping.ArrayIterators
import builtins.PrimitiveType
import delegates.ValueDelegate
import java.lang.reflect.Modifier
import java.util.ArrayList
import kotlin.jvm.internal.CallableReference
import renderer.OptionProperty
import renderer.OptionsSetup
import renderer.Renderer
import renderer.RendererOptions
import runtime.DeclarationContainer
import runtime.MemberContainer
import runtime.PropertyImpl
import runtime.TypeImpl
import runtime.TypeParameterImpl
import scopes.DescriptorKindFilter

class ReflectiveSupplier(val target: Any, val tag: Int) : () -> Any? {
    override fun invoke() = when (tag) {
        0 -> (target as ClassScope).computeDescriptors(DescriptorKindFilter.ALL, null)
        1 -> {
            // Copies every delegated option of the renderer, applies the setup and locks the copy.
            val options = (target as Renderer).options
            val copy = RendererOptions()
            for (field in ArrayIterators.iterate(RendererOptions::class.java.declaredFields)) {
                // Static fields are not per-instance options, so they are skipped.
                if (Modifier.isStatic(field.modifiers)) continue
                field.isAccessible = true
                // Fields that do not hold a ValueDelegate keep the copy's default value.
                val delegate = (field.get(options) as? ValueDelegate<*> ?: continue)
                val ownerClass = RendererOptions::class
                // The current value is read through a property reference whose getter name is
                // built from the field name, so a field named verbose gives getVerbose. That value
                // is then wrapped in a new OptionProperty owned by the copy.
                field.set(copy, OptionProperty(delegate.getValue(options, kotlin.jvm.internal.PropertyReference1Impl(CallableReference.NO_RECEIVER, ownerClass.java, field.name, StringBuilder("get").append(field.name.replaceFirstChar(Char::uppercaseChar)).toString(), 0)), copy))
            }
            OptionsSetup.invoke(copy)
            copy.isLocked = true
            Renderer(copy)
        }
        2 -> target as ArrayList<*>
        3 -> (target as DeclarationContainer).let { it.getMembers(it.descriptor.staticScope, MemberContainer.Belonging.DECLARED) }
        4 -> PropertyImpl.Getter(target as PropertyImpl<*>)
        5 -> (target as TypeParameterImpl).descriptor.upperBounds.map { TypeImpl(it, null) }
        else -> PrimitiveType.primitiveTypeLambda1(target as PrimitiveType)
    }
}
