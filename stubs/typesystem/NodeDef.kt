// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a flexible type's bound, which can't be had here.
package typesystem

interface NodeDef
