// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): the classifier lookup in a module, which can't be had here.
package app.descriptors

import deserialization.ClassId

object ModuleLookup {
    /**
     * Always null, unlike kotlin-reflect, which finds the classifier.
     */
    fun findClassifier(module: ModuleDescriptor, classId: ClassId): Any? = null
}
