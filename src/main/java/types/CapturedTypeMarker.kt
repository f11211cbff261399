package types

import markers.CapturedConstructorMarker
import typesystem.TypeConstructor
import typesystem.TypeProjection

/**
 * Interface which represents a captured type constructor.
 */
interface CapturedTypeMarker : TypeConstructor, CapturedConstructorMarker {
    /**
     * Returns the projection this constructor was built from.
     */
    fun getProjection(): TypeProjection
}
