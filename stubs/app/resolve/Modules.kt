// Stand-in for a kotlin-reflect descriptor helper (renamed by the obfuscator): the module that holds a descriptor, which can't be had here.
package app.resolve

import app.descriptors.CallableInfo
import app.descriptors.ModuleDescriptor

/**
 * Always throws; kotlin-reflect walks up to the containing module.
 */
fun moduleOf(descriptor: CallableInfo): ModuleDescriptor = throw IllegalStateException("No module for $descriptor")
