// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a fully qualified name, which can't be had here.
package names

class FqName
