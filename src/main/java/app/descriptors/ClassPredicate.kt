package app.descriptors

object ClassPredicate : (Declaration) -> Boolean {
    override fun invoke(it: Declaration): Boolean {
        // True only for ParameterizedDeclaration instances, whatever else the declaration implements.
        return it is ParameterizedDeclaration
    }
}
