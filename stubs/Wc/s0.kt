// Stand-in for an obfuscated Kotlin stdlib collection helper (first()), which can't be had here.
package Wc

fun <T> List<T>.s0(): T = first()
