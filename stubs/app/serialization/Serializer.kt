// Stand-in for a kotlinx.serialization internal (renamed by the obfuscator): a serialization strategy, which can't be had here.
package app.serialization

interface Serializer
