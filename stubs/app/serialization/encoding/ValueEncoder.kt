// Stand-in for a kotlinx.serialization internal (renamed by the obfuscator): an encoder, which can't be had here.
package app.serialization.encoding

import app.serialization.SerializersModule

interface ValueEncoder {
    val serializersModule: SerializersModule
}
