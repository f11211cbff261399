// Stand-in for a DataStore internal (renamed by the obfuscator): the default keys to migrate, every key.
package app.datastore.migrations

import app.datastore.prefs.MIGRATE_ALL_KEYS

val DEFAULT_KEYS: Set<String> = MIGRATE_ALL_KEYS
