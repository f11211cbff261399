// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a descriptor's annotations, which can't be had here.
package annotations

interface Annotations
