// Stand-in for an obfuscated image-loader internal (renamed by the obfuscator): its own MIME table, which can't be had here.
package mime

object MimeTypes {
    @JvmField
    val byExtension: Map<String, String> = emptyMap()
}
