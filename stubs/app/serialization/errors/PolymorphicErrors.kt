// Stand-in for a kotlinx.serialization internal (renamed by the obfuscator): the error for a subclass missing from a polymorphic scope.
package app.serialization.errors

import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException

/**
 * A null subclass name also gets this message here, while kotlinx.serialization reports a missing
 * class discriminator for it.
 */
fun throwSubtypeNotRegistered(subClassName: String?, baseClass: KClass<*>): Nothing =
    throw SerializationException("Serializer for subclass '$subClassName' is not found in the polymorphic scope of '${baseClass.simpleName}'")
