// Stand-in for a kotlin-reflect metadata deserialization internal (renamed by the obfuscator): a class id, which can't be had here.
package deserialization

class ClassId(@JvmField val isLocal: Boolean)
