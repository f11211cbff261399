// Stand-in for a kotlin-reflect Java class loading internal (renamed by the obfuscator): predefined Java type qualifiers, which can't be had here.
package enhancement

class DefaultQualifiers {
    companion object {
        @JvmField
        val PARAMETER = DefaultQualifiers()

        @JvmField
        val RETURN_TYPE = DefaultQualifiers()
    }
}
