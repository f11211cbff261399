// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a class kind, which can't be had here.
package app.descriptors

enum class ClassKind {
    CLASS,
    ENUM_CLASS,
    ANNOTATION_CLASS
}
