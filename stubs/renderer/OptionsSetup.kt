// Stand-in for a kotlin-reflect descriptor renderer internal (renamed by the obfuscator): the options change applied to a copy, which can't be had here.
package renderer

object OptionsSetup {
    fun invoke(options: RendererOptions) {}
}
