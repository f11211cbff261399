// Stand-in for a kotlin-reflect descriptor renderer internal (renamed by the obfuscator): an option's observable property delegate, which can't be had here.
package delegates

import kotlin.reflect.KProperty

interface ValueDelegate<T> {
    fun getValue(thisRef: Any?, property: KProperty<*>): T
}
