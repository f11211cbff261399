// Stand-in for a kotlin-reflect metadata deserialization internal (renamed by the obfuscator): a type deserializer, which can't be had here.
package deserialization

class TypeDeserializer(@JvmField val context: DeserializationContext)
