// Stand-in for an AndroidX SavedStateRegistry internal (renamed by the obfuscator): the registry's component table.
package app.savedstate

class SavedStateComponents
