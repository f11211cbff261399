// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a declaration owner, which can't be had here.
package owners

interface DeclarationOwner
