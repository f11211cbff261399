// Stand-in for an obfuscated kotlinx.serialization JSON internal (renamed by the obfuscator): a lenient string lexer, which can't be had here.
package lexer

class ExtendedStringLexer(source: String) : StringLexer(source)
