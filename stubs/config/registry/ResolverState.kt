// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a captured type's refined scope, which can't be had here.
package config.registry

class ResolverState {
    @JvmField val lazyTypes: Lazy<List<Any>?> = lazyOf(null)
}
