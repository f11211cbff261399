// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a class's type parameter entry, which can't be had here.
package app.descriptors

interface ParameterEntry
