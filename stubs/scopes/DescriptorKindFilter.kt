// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a descriptor kind filter, which can't be had here.
package scopes

class DescriptorKindFilter {
    companion object {
        @JvmField
        val ALL = DescriptorKindFilter()
    }
}
