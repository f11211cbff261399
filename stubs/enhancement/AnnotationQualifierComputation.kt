// Stand-in for a kotlin-reflect Java class loading internal (renamed by the obfuscator): the annotation type qualifier computation, which can't be had here.
package enhancement

abstract class AnnotationQualifierComputation(@JvmField val skipRawTypes: Boolean) : QualifierComputation()
