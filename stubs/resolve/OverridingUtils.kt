// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): the overriding utilities, which can't be had here.
package resolve

import app.descriptors.MemberDescriptor

object OverridingUtils {
    /**
     * Returns the group unfiltered, unlike kotlin's OverridingUtil, which keeps the most specific
     * member of each overridable group.
     */
    fun <H> selectMostSpecificInEachOverridableGroup(group: Collection<H>, descriptorByHandle: (H) -> MemberDescriptor): Collection<H> = group
}
