// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a named declaration descriptor, which can't be had here.
package app.descriptors

interface NamedDeclaration {
    fun getOriginal(): NamedDeclaration

    fun getContainingDeclaration(): Declaration
}
