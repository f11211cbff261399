// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a type parameter descriptor, which can't be had here.
package app.descriptors

import typesystem.KotlinType

interface TypeParameterDescriptor {
    val upperBounds: List<KotlinType>
}
