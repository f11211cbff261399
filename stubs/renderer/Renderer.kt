// Stand-in for a kotlin-reflect descriptor renderer internal (renamed by the obfuscator): a descriptor renderer, which can't be had here.
package renderer

class Renderer(@JvmField val options: RendererOptions)
