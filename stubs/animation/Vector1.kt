// Stand-in for an obfuscated Compose animation-core internal (renamed by the obfuscator): a one-dimensional animation vector, which can't be had here.
package animation

class Vector1(@JvmField val value: Float)
