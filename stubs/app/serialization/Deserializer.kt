// Stand-in for a kotlinx.serialization internal (renamed by the obfuscator): a deserialization strategy, which can't be had here.
package app.serialization

interface Deserializer
