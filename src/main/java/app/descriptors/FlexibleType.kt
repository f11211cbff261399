/*
 * Classifier exposing lower and upper bound nodes plus a declaration kind.
 */
package app.descriptors

import typesystem.NodeDef

interface FlexibleType : ClassifierDescriptor {
    fun getLowerBound(): NodeDef
    
    fun getUpperBound(): NodeDef
    
    fun getKind(): DeclarationKind
}
