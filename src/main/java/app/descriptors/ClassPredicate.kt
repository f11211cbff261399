package app.descriptors

object ClassPredicate : (StateFlowHolder) -> Boolean {
    override fun invoke(it: StateFlowHolder): Boolean {
        // True only for ParameterizedDeclaration instances, whatever else the holder implements.
        return it is ParameterizedDeclaration
    }
}
