// Stand-in for a Jetpack Compose internal (renamed by the obfuscator): a layout node's coordinator, which can't be had here.
package app.layout.node

interface NodeCoordinator {
    val layoutNode: LayoutNode

    val lookaheadDelegate: LookaheadLayout?
}
