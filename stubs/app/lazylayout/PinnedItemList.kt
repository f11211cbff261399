// Stand-in for a Jetpack Compose foundation internal (renamed by the obfuscator): a lazy layout's list of pinned items, which can't be had here.
package app.lazylayout

interface PinnedItemList
