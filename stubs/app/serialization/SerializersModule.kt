// Stand-in for a kotlinx.serialization internal (renamed by the obfuscator): the module of polymorphic serializers, which can't be had here.
package app.serialization

import kotlin.reflect.KClass

interface SerializersModule {
    fun getPolymorphicSerializer(baseClass: KClass<*>, value: Any): Serializer?

    fun getPolymorphicDeserializer(serializedClassName: String?, baseClass: KClass<*>): Deserializer?
}
