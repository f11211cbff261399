// Stand-in for a DataStore internal (renamed by the obfuscator): the settings of a preferences store, which can't be had here.
package app.settings

interface PreferencesStoreConfig {
    val name: String
}
