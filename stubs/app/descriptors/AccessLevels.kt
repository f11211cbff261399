// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): the visibility lookup, which can't be had here.
package app.descriptors

object AccessLevels {
    fun fromDelegate(target: Any?): AccessLevel = target as AccessLevel
}
