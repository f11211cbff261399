// Stand-in for a Jetpack Compose internal (renamed by the obfuscator): a layout node, which can't be had here.
package app.layout.node

interface LayoutNode {
    val parent: LayoutNode?

    val lookaheadRoot: LayoutNode?

    val nodes: NodeChain
}
