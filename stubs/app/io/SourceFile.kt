// Stand-in for a library internal (renamed by the obfuscator): a closeable source, which can't be had here.
package app.io

interface SourceFile {
    fun close()
}
