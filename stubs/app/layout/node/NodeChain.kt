// Stand-in for a Jetpack Compose internal (renamed by the obfuscator): a layout node's modifier node chain, which can't be had here.
package app.layout.node

interface NodeChain {
    val outerCoordinator: NodeCoordinator
}
