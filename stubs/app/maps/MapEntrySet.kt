// Stand-in for a Kotlin stdlib collections internal (renamed by the obfuscator): MapBuilder's entry set, which can't be had here.
package app.maps

interface MapEntrySet<K, V> {
    val map: MapBuilder<K, V>
}
