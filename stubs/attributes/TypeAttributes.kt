// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): type erasure attributes, which can't be had here.
package attributes

import app.types.TypeParameterSymbol
import typesystem.UsageContext

class TypeAttributes(
    @JvmField val zoomControl: UsageContext,
    @JvmField val doNotCopyKlibs: Boolean,
    @JvmField val expectActualDeclarations: Boolean,
    @JvmField val icon: Set<TypeParameterSymbol>?
)
