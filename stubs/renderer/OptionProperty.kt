// Stand-in for a kotlin-reflect descriptor renderer internal (renamed by the obfuscator): an option's property delegate, which can't be had here.
package renderer

class OptionProperty(@JvmField val initialValue: Any?, @JvmField val owner: RendererOptions)
