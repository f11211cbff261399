/*
 * Mutable holder of a classifier, its arguments and an optional outer TypeRef; the no-argument
 * constructor leaves all three null.
 */
package app.descriptors

class TypeRef {
    @JvmField
    var classifier: Any? = null

    @JvmField
    var arguments: Any? = null

    @JvmField
    var outer: Any? = null

    constructor(classifierDescriptor: ClassifierDescriptor, arguments: List<*>, outer: TypeRef?) {
        classifier = classifierDescriptor
        this.arguments = arguments
        this.outer = outer
    }

    constructor()
}
