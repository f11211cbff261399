// Stand-in for an obfuscated library internal (renamed by the obfuscator): a tree node, which can't be had here.
package tree

abstract class TreeNode {
    @JvmField
    var host: Any? = null

    @JvmField
    val state = State()

    abstract fun parentNode(): TreeNode?

    class State {
        @JvmField
        var pending: Boolean = false
    }
}
