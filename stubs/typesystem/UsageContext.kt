// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a type usage, which can't be had here.
package typesystem

interface UsageContext
