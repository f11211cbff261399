// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a type marker, which can't be had here.
package model

interface NodeRef
