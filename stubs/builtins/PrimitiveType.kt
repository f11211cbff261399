// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a primitive type, which can't be had here.
package builtins

class PrimitiveType {
    companion object {
        fun primitiveTypeLambda1(type: PrimitiveType): Any? = null
    }
}
