// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a descriptor visibility, which can't be had here.
package app.descriptors

abstract class AccessLevel {
    abstract fun getDelegate(): AccessDelegate

    abstract fun getName(): String?

    abstract fun getSourceType(): AccessLevel
}
