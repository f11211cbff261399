// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a type substitutor, which can't be had here.
package typesystem

class TypeSubstitutor
