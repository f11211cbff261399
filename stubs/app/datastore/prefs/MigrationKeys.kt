// Stand-in for a DataStore internal (renamed by the obfuscator): the key set meaning "migrate every key".
package app.datastore.prefs

val MIGRATE_ALL_KEYS: Set<String> = LinkedHashSet()
