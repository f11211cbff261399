// Stand-in for an obfuscated Compose animation-core internal (renamed by the obfuscator): the vector converters, which can't be had here.
package animation

object Converters {
    @JvmField
    val FLOAT: Any = Any()
}
