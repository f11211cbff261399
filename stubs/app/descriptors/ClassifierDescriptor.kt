// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a classifier descriptor, which can't be had here.
package app.descriptors

interface ClassifierDescriptor
