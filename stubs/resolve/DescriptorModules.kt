// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): the module lookup of a descriptor, which can't be had here.
package resolve

import app.descriptors.ModuleDescriptor
import impl.DescriptorImpl

object DescriptorModules {
    fun moduleOf(descriptor: DescriptorImpl): ModuleDescriptor? = null
}
