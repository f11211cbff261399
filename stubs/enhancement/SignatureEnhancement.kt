// Stand-in for a kotlin-reflect Java class loading internal (renamed by the obfuscator): the signature enhancement, which can't be had here.
package enhancement

class SignatureEnhancement {
    /**
     * Returns the signatures unchanged; kotlin-reflect's enhancement rewrites their types from
     * Java nullability annotations.
     */
    fun <D> enhanceSignatures(context: ResolverContext, platformSignatures: Collection<D>): Collection<D> = platformSignatures
}
