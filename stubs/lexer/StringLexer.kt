// Stand-in for an obfuscated kotlinx.serialization JSON internal (renamed by the obfuscator): a string lexer, which can't be had here.
package lexer

open class StringLexer(@JvmField val source: String)
