// Stand-in for a kotlin-reflect descriptor helper (renamed by the obfuscator): whether a classifier is a class of a kind, which can't be had here.
package app.kinds

import app.descriptors.ClassKind
import app.descriptors.ClassifierDescriptor

/**
 * Always false; kotlin-reflect checks the class descriptor's kind.
 */
fun hasClassKind(declaration: ClassifierDescriptor?, kind: ClassKind): Boolean = false
