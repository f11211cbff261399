// Stand-in for a kotlinx.serialization internal (renamed by the obfuscator): the base of polymorphic serializers, which can't be had here.
package app.serialization.polymorphic

import kotlin.reflect.KClass

abstract class PolymorphicSerializerBase {
    abstract val baseClass: KClass<*>
}
