// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a member descriptor, which can't be had here.
package app.descriptors

interface MemberDescriptor
