// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a Java visibility delegate, which can't be had here.
package app.descriptors

interface AccessDelegate {
    fun getDisplayName(): String?

    fun getTarget(): Any?
}
