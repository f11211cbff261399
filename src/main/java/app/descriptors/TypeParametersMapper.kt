package app.descriptors

import listops.CollectionOps

object TypeParametersMapper : (StateFlowHolder) -> Any? {
    override fun invoke(it: StateFlowHolder): Any? {
        // Any holder that is not a ParameterizedDeclaration throws ClassCastException here.
        val typeParameters: List<DeclaredTypeParameter> = (it as ParameterizedDeclaration).getTypeParameters()
        return CollectionOps.lazyView(typeParameters)
    }
}
