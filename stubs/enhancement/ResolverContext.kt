// Stand-in for a kotlin-reflect Java class loading internal (renamed by the obfuscator): a lazy Java resolver context, which can't be had here.
package enhancement

class ResolverContext(@JvmField val components: ResolverComponents)
