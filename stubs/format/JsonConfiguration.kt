// Stand-in for an obfuscated kotlinx.serialization JSON internal (renamed by the obfuscator): a Json configuration, which can't be had here.
package format

class JsonConfiguration(@JvmField val extendedSyntax: Boolean)
