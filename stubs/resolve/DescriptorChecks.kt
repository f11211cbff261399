// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): descriptor checks, which can't be had here.
package resolve

import app.descriptors.ClassKind

object DescriptorChecks {
    fun isKind(descriptor: Any?, kind: ClassKind): Boolean = false
}
