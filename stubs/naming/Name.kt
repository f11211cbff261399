// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a declaration name, which can't be had here.
package naming

class Name
