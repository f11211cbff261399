/*
 * Returns each member descriptor unchanged and serves as the selector when grouping overrides.
 */
package app.types

import app.descriptors.MemberDescriptor

object IdentityFunction : (MemberDescriptor) -> MemberDescriptor {
    override fun invoke(p1: MemberDescriptor): MemberDescriptor = p1
}
