// Stand-in for a DataStore internal (renamed by the obfuscator): the suspend lambda that tells whether a migration runs, which can't be had here.
package app.datastore.prefs

import kotlin.coroutines.Continuation

class ShouldRunMigration(keysToMigrate: Set<String>, completion: Continuation<*>?)
