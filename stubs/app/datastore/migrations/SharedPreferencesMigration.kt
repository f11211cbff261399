// Stand-in for a DataStore internal (renamed by the obfuscator): a migration from shared preferences, which can't be had here.
package app.datastore.migrations

import android.content.Context
import app.datastore.prefs.MigratePreferences
import app.datastore.prefs.ShouldRunMigration

/**
 * Keeps none of its arguments and, unlike DataStore's SharedPreferencesMigration, is not a
 * DataMigration, so it migrates nothing.
 */
class SharedPreferencesMigration(
    context: Context,
    sharedPreferencesName: String,
    keysToMigrate: Set<String>,
    shouldRunMigration: ShouldRunMigration,
    migrate: MigratePreferences
)
