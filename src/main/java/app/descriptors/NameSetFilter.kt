/*
 * Subclasses answer whether a given Name belongs to their set.
 */
package app.descriptors

import model.NodeRef
import names.Name

abstract class NameSetFilter<Type : NodeRef?> {
    abstract fun containsName(name: Name): Boolean
}
