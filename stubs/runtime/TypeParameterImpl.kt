// Stand-in for a kotlin-reflect runtime internal (renamed by the obfuscator): a type parameter, which can't be had here.
package runtime

import app.descriptors.TypeParameterDescriptor

class TypeParameterImpl(@JvmField val descriptor: TypeParameterDescriptor)
