// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a class descriptor, which can't be had here.
package app.descriptors

import scopes.MemberScope
import typesystem.KotlinType

interface ClassInfo {
    val defaultType: KotlinType

    val staticScope: MemberScope
}
