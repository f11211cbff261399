// Stand-in for an obfuscated Compose runtime internal (renamed by the obfuscator): the applier moved up a node, which can't be had here.
package effects

interface GroupCallbacks {
    fun release()
}
