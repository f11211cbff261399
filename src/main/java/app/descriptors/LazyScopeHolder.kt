/*
 * Holds a single member scope that the storage manager builds lazily from the factory and the
 * refiner given at creation. getScope first has the passed refiner prepare the owner module, then
 * returns that one scope no matter which refiner was passed. getOrCreate builds a new holder on
 * every call rather than looking up an existing one.
 */
package app.descriptors

import config.registry.ResolveContext
import impl.DescriptorImpl
import lazyvalues.getValue
import resolve.DescriptorModules
import scopes.MemberScope
import storage.StorageManager

class LazyScopeHolder<T : MemberScope> private constructor(
    @JvmField val moduleDescriptor: DescriptorImpl,
    storageManager: StorageManager,
    @JvmField val scopeFactory: (ResolveContext) -> T,
    @JvmField val typeRefiner: ResolveContext
) {
    fun getScope(kotlinTypeRefiner: ResolveContext): T {
        // Module preparation runs on every call, even after the scope has been built.
        kotlinTypeRefiner.prepareModule(DescriptorModules.moduleOf(moduleDescriptor))
        return scopeForOwnerModule
    }

    companion object Companion {
        public fun <T : MemberScope> getOrCreate(moduleDescriptor: DescriptorImpl, storageManager: StorageManager, typeRefiner: ResolveContext, scopeFactory: (ResolveContext) -> T): LazyScopeHolder<T> {
            return LazyScopeHolder(
                moduleDescriptor,
                storageManager,
                scopeFactory,
                typeRefiner
            )
        }
    }

    // Created once by the storage manager, using the refiner of the owner module.
    private val scopeForOwnerModule: T by storageManager.createLazyValue { scopeFactory(typeRefiner) }
}
