// Stand-in for a kotlin-reflect runtime internal (renamed by the obfuscator): a class's declaration container, which can't be had here.
package runtime

import app.descriptors.ClassInfo
import scopes.MemberScope

abstract class DeclarationContainer {
    abstract val descriptor: ClassInfo

    abstract fun getMembers(scope: MemberScope, belonginess: MemberContainer.Belonging): Collection<Any?>
}
