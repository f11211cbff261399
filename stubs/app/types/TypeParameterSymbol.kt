// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a type parameter symbol, which can't be had here.
package app.types

interface TypeParameterSymbol
