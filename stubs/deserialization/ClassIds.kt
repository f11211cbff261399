// Stand-in for a kotlin-reflect metadata deserialization internal (renamed by the obfuscator): class id lookup by index, which can't be had here.
package deserialization

object ClassIds {
    /**
     * Both arguments are ignored and the class is never local; kotlin-reflect reads the id, local
     * or not, from the name resolver at that index.
     */
    fun fromIndex(nameResolver: Any?, index: Int): ClassId = ClassId(false)
}
