// Stand-in for a Jetpack Compose foundation internal (renamed by the obfuscator): a lazy layout item that can be pinned, which can't be had here.
package app.lazylayout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.PinnableContainer

class PinnableItem(key: Any?, pinnedItemList: PinnedItemList) : PinnableContainer {
    var index = -1

    val parentState: MutableState<PinnableContainer?> = mutableStateOf(null)

    val pinsCount = 0

    var parentHandle: PinnableContainer.PinnedHandle? = null

    /**
     * Counts nothing; Compose's pin() raises pinsCount and pins the parent.
     */
    override fun pin(): PinnableContainer.PinnedHandle = PinnableContainer.PinnedHandle {}

    fun onDisposed() {}
}
