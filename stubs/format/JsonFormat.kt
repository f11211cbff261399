// Stand-in for an obfuscated kotlinx.serialization JSON internal (renamed by the obfuscator): a Json format, which can't be had here.
package format

class JsonFormat(@JvmField val configuration: JsonConfiguration)
