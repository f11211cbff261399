// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): the type parameter upper bound eraser, which can't be had here.
package typesystem

interface UpperBoundEraser
