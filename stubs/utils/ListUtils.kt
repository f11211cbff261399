// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): capture of a type projection, which can't be had here.
package utils

import app.descriptors.TypeParameterDescriptor
import typesystem.TypeProjection

object ListUtils {
    fun captureIfNeeded(argument: TypeProjection, descriptor: TypeParameterDescriptor?): TypeProjection? = argument
}
