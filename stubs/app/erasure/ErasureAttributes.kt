// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): the attributes of a type erasure, which can't be had here.
package app.erasure

interface ErasureAttributes
