package app.descriptors

import typesystem.NodeDef

/**
 * A type described by separate lower and upper bounds, plus a kind.
 */
interface FlexibleType : RateBarDialog {
    fun getLowerBound(): NodeDef
    
    fun getUpperBound(): NodeDef
    
    fun getKind(): DeclarationKind
}
