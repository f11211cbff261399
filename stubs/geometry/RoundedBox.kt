// Stand-in for an obfuscated Compose UI geometry internal (renamed by the obfuscator): a rounded rectangle, which can't be had here.
package geometry

class RoundedBox(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
    @JvmField val topLeft: Long,
    @JvmField val topRight: Long,
    @JvmField val bottomRight: Long,
    @JvmField val bottomLeft: Long
)
