// Stand-in for a kotlin-reflect Java class loading internal (renamed by the obfuscator): the Java resolver components, which can't be had here.
package enhancement

class ResolverComponents(@JvmField val signatureEnhancement: SignatureEnhancement)
