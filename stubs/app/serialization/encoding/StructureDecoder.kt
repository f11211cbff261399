// Stand-in for a kotlinx.serialization internal (renamed by the obfuscator): a composite decoder, which can't be had here.
package app.serialization.encoding

import app.serialization.SerializersModule

interface StructureDecoder {
    val serializersModule: SerializersModule
}
