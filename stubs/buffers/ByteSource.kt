// Stand-in for an obfuscated Ktor internal (renamed by the obfuscator): a byte packet, which can't be had here.
package buffers

interface ByteSource
