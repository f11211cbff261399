// Stand-in for a DataStore internal (renamed by the obfuscator): the suspend lambda that migrates shared preferences, which can't be had here.
package app.datastore.prefs

import kotlin.coroutines.Continuation

class MigratePreferences(arity: Int, completion: Continuation<*>?)
