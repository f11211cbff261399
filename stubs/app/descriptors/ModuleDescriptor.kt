// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a module descriptor, which can't be had here.
package app.descriptors

import builtins.BuiltIns

interface ModuleDescriptor {
    fun builtIns(): BuiltIns

    val builtIns: BuiltIns
        get() = builtIns()
}
