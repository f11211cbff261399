// Stand-in for a kotlin-reflect descriptor renderer internal (renamed by the obfuscator): the renderer options, which can't be had here.
package renderer

class RendererOptions {
    @JvmField
    var isLocked: Boolean = false
}
