// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a declaration with type parameters, which can't be had here.
package app.descriptors

interface ParameterizedDeclaration : Declaration {
    fun getTypeParameters(): List<DeclaredTypeParameter>
}
