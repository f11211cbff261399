// Stand-in for a Jetpack Compose internal (renamed by the obfuscator): a lookahead delegate, which can't be had here.
package app.layout.node

interface LookaheadLayout {
    val coordinator: NodeCoordinator
}
