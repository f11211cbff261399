// Stand-in for a kotlin-reflect type internal (renamed by the obfuscator): a type constructor substitution, which can't be had here.
package qe

class O_2(@JvmField val typeConstructors: ArrayList<Y_2>)
