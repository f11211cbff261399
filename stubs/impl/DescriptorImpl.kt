// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a class descriptor, which can't be had here.
package impl

open class DescriptorImpl
