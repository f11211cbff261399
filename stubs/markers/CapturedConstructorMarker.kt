// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a captured type constructor marker, which can't be had here.
package markers

interface CapturedConstructorMarker
