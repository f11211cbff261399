// Stand-in for an obfuscated Compose UI internal (renamed by the obfuscator): a rectangle, which can't be had here.
package h0

class c_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    companion object {
        @JvmField
        val e = c_2(0f, 0f, 0f, 0f)
    }
}
