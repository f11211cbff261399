// Stand-in for a kotlin-reflect runtime internal (renamed by the obfuscator): a property, which can't be had here.
package runtime

open class PropertyImpl<V> {
    class Getter(@JvmField val property: PropertyImpl<*>)
}
