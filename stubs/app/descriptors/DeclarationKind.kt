// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a flexible type's kind, which can't be had here.
package app.descriptors

interface DeclarationKind
