// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a class type constructor, which can't be had here.
package impl

open class TypeConstructorImpl
