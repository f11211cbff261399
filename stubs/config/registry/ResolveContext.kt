// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a Kotlin type refiner, which can't be had here.
package config.registry

import app.descriptors.ModuleDescriptor

interface ResolveContext {
    fun prepareModule(module: ModuleDescriptor?)
}
