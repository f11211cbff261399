// Stand-in for a kotlin-reflect type internal (renamed by the obfuscator): a Kotlin type, which can't be had here.
package qe

interface z_2
