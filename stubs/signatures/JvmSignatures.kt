// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): JVM signature computation, which can't be had here.
package signatures

import app.descriptors.MemberDescriptor

object JvmSignatures {
    fun computeDescriptor(descriptor: MemberDescriptor, mode: Int): String = descriptor.toString()
}
