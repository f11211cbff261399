package app.models

/**
 * One built-in sample mix: its display name, its raw resource id and whether it is for premium
 * users only.
 */
class MixerEvent(
    @JvmField val name: String,
    @JvmField val resId: Int,
    @JvmField val premium: Boolean
)
