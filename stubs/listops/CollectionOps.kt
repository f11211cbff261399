// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): collection helpers, which can't be had here.
package listops

object CollectionOps {
    fun lazyView(list: List<*>): Any? = list
}
