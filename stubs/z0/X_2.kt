// Stand-in for an obfuscated Compose UI internal (renamed by the obfuscator): a node coordinator, which can't be had here.
package z0

import x0.k

abstract class X_2 : k {
    @JvmField
    var u: X_2? = null
}
