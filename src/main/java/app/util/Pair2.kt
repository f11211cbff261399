package app.util

/**
 * A simple first/second pair container.
 */
class Pair2  {
    /**
     * Both slots are untyped and start as null, so readers must cast what they get.
     */
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
}
