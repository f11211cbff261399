// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a declared type parameter, which can't be had here.
package app.descriptors

interface DeclaredTypeParameter
