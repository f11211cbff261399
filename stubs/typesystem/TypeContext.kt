// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): the classic type system context, which can't be had here.
package typesystem

object TypeContext {
    fun typeConstructor(marker: Any): Any? = (marker as? KotlinType)?.constructor

    fun typeOf(argument: TypeProjection): KotlinType? = argument.type
}
