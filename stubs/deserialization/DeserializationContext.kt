// Stand-in for a kotlin-reflect metadata deserialization internal (renamed by the obfuscator): a deserialization context, which can't be had here.
package deserialization

class DeserializationContext(@JvmField val nameResolver: Any?, @JvmField val components: DeserializationComponents)
