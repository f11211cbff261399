// Stand-in for a Kotlin stdlib collections internal (renamed by the obfuscator): the mutable set base of MapBuilder's views, which can't be had here.
package app.collections

abstract class MutableSetBase<E> : AbstractMutableSet<E>()
