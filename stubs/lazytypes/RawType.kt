// Stand-in for a kotlin-reflect Java class loading internal (renamed by the obfuscator): a raw Java type, which can't be had here.
package lazytypes

import typesystem.KotlinType

abstract class RawType : KotlinType()
