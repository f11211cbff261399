/*
 * Ties the delegate, display name and source type of an AccessLevel to one AccessDelegate, and
 * marks all three final so subclasses cannot change them.
 */
package app.descriptors

abstract class DelegatingDescriptor(@JvmField val delegate: AccessDelegate) : AccessLevel() {
    final override fun getDelegate(): AccessDelegate {
        return delegate
    }

    final override fun getName(): String? {
        return delegate.getDisplayName()
    }

    final override fun getSourceType(): AccessLevel {
        return AccessLevels.fromDelegate(delegate.getTarget())
    }
}
