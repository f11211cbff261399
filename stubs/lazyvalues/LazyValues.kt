// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): the delegate operator of a storage manager's lazy value, which can't be had here.
package lazyvalues

import kotlin.reflect.KProperty

operator fun <T> (() -> T).getValue(thisRef: Any?, property: KProperty<*>): T = invoke()
