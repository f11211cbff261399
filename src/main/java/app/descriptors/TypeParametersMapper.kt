package app.descriptors

import listops.CollectionOps

object TypeParametersMapper : (Declaration) -> Any? {
    override fun invoke(it: Declaration): Any? {
        // Any declaration that is not a ParameterizedDeclaration throws ClassCastException here.
        val typeParameters: List<DeclaredTypeParameter> = (it as ParameterizedDeclaration).getTypeParameters()
        return CollectionOps.lazyView(typeParameters)
    }
}
