// Stand-in for a kotlin-reflect metadata deserialization internal (renamed by the obfuscator): the deserialization components, which can't be had here.
package deserialization

import app.descriptors.ModuleDescriptor

class DeserializationComponents(@JvmField val moduleDescriptor: ModuleDescriptor)
