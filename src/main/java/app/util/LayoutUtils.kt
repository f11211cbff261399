/*
 * Static helpers for four jobs: mapping layout bounds through a coordinate tree, building
 * substituted types from type parameters, reading exact byte counts from a buffered source, and
 * grouping albums by artist. The geometry helpers share one rule: sizes and points travel as a
 * Long with x or width in the high 32 bits and y or height in the low 32 bits. findRoot feeds
 * computeClampedBounds, which maps bounds into root space, clips them and then maps the corners
 * back through the root. readByteArray checks its argument and then calls readExactBytes.
 */
package app.util

import Ad.h0_2
import Ad.w_2
import G2.H_2
import Se.i_2
import Wc.s0
import model.Album
import model.Artist
import ge.e_2
import h0.c_2
import java.io.EOFException
import qe.O_2
import qe.Y_2
import qe.j0_2
import qe.o0_2
import qe.z_2
import x0.k
import xd.j_2
import z0.X_2

class LayoutUtils : H_2 {

    companion object {
        @JvmField
        var instance: LayoutUtils? = null

        /**
         * Returns the mode name for mode 0.
         *
         * @return the mode name as a string.
         */
        @JvmStatic
        fun getModeName(): String = when (0) {
            0 -> "Blocking"
            1 -> "Optional"
            2 -> "Async"
            else -> "Invalid(value=0)"
        }

        @JvmStatic
        fun intEquals(i: Int, j: Int): Boolean {
            return i == j
        }

        /**
         * Never returns. The index picks both names; for example, 6 gives parameter "supertype" of
         * "assertSubtype", and 3 gives "a" of "assertEqualTypeConstructors".
         */
        @JvmStatic
        fun throwArgumentError(argumentIndex: Int): Unit = throw IllegalArgumentException(String.format(
            "Argument for @NotNull parameter '%s' of %s.%s must not be null",
            when (argumentIndex) {
                1, 4 -> "b"
                2, 7 -> "typeCheckingProcedure"
                5, 10 -> "subtype"
                6, 11 -> "supertype"
                8 -> "type"
                9 -> "typeProjection"
                else -> "a"
            },
            "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl",
            when (argumentIndex) {
                3, 4 -> "assertEqualTypeConstructors"
                5, 6, 7 -> "assertSubtype"
                8, 9 -> "capture"
                10, 11 -> "noCorrespondingSupertype"
                else -> "assertEqualTypes"
            }
        ))

        /**
         * With a parent from K(), the parent maps the layer's bounds. With no parent, the box runs
         * from the origin to the size packed in d(). For example, d() = (100 shl 32) or 50 gives
         * (0, 0, 100, 50).
         */
        @JvmStatic
        fun measureBounds(layer: k): c_2 {
            layer.K()?.let {
                return it.Q(layer, true)
            } ?: let {
                return c_2(0F, 0F, (layer.d() shr 32).toInt().toFloat(), (layer.d() and 0xffffffffL).toInt().toFloat())
            }
        }

        /**
         * Bounds of [layer] in root coordinates, clipped to the size of the root.
         */
        @JvmStatic
        fun computeClampedBounds(layer: X_2): c_2 {
            // Each edge is clamped to [0, root size]. For example, a 100x50 root and bounds (-10,
            // 5, 120, 60) give (0, 5, 100, 50).
            val root = findRoot(layer)
            val maxXLimit = (root.d() shr 32).toInt().toFloat()
            val maxYLimit = (root.d() and 0xffffffffL).toInt().toFloat()
            val actualBounds = root.Q(layer, true)
            var minX = actualBounds.a
            var minY = actualBounds.b
            var maxX = actualBounds.c
            var maxY = actualBounds.d

            if (minX < 0) minX = 0f
            if (minX > maxXLimit) minX = maxXLimit
            if (maxX < 0) maxX = 0f
            if (maxX > maxXLimit) maxX = maxXLimit.toFloat()
            if (minY < 0) minY = 0f
            if (minY > maxYLimit) minY = maxYLimit
            if (maxY < 0) maxY = 0f
            if (maxY > maxYLimit) maxY = maxYLimit.toFloat()

            // If clamping leaves zero width or height, the result is c_2.e and no corners are
            // mapped.
            if (minX == maxX || minY == maxY) return c_2.e

            // four corner points, packed as x in the high and y in the low 32 bits
            val topLeft = root.A((minX.toRawBits().toLong() shl 32) or (minY.toRawBits().toLong() and 0xffffffffL))
            val topRight = root.A((maxX.toRawBits().toLong() shl 32) or (minY.toRawBits().toLong() and 0xffffffffL))
            val bottomRight = root.A((maxX.toRawBits().toLong() shl 32) or (maxY.toRawBits().toLong() and 0xffffffffL))
            val bottomLeft = root.A((minX.toRawBits().toLong() shl 32) or (maxY.toRawBits().toLong() and 0xffffffffL))

            val xArr = floatArrayOf(
                Float.fromBits((bottomLeft shr 32).toInt()), Float.fromBits((bottomRight shr 32).toInt()),
                Float.fromBits((topRight shr 32).toInt()), Float.fromBits((topLeft shr 32).toInt())
            )
            val yArr = floatArrayOf(
                Float.fromBits((bottomLeft and 0xffffffffL).toInt()), Float.fromBits((bottomRight and 0xffffffffL).toInt()),
                Float.fromBits((topRight and 0xffffffffL).toInt()), Float.fromBits((topLeft and 0xffffffffL).toInt())
            )

            // The axis-aligned box around the four mapped corners is returned, so corner order
            // does not matter.
            val rect = c_2(
                xArr.min(),
                yArr.min(),
                xArr.max(),
                yArr.max()
            )
            return rect
        }

        /**
         * Builds a substitutor from the type parameters and applies it to bounds.s0() in
         * OUT_VARIANCE. If j returns null, defaultValue.o() is used.
         */
        @JvmStatic
        fun substituteFirstUpperBound(typeParameters: ArrayList<Y_2>, bounds: List<z_2>, defaultValue: j_2): z_2 {
            val replacement = j0_2.e(O_2(typeParameters))
            val substitute = replacement.j(bounds.s0() as z_2, o0_2.OUT_VARIANCE) ?: return defaultValue.o()
            return substitute
        }

        /**
         * The two supported declaration kinds differ only in where the type parameter list comes
         * from. Any other kind throws.
         */
        @JvmStatic
        fun buildStarProjectionType(typeParameter: h0_2): z_2 = when (val containingDeclaration = typeParameter.e_5()) {
            is Ad.i_2 -> substituteFirstUpperBound(ArrayList(containingDeclaration.j().parameters.map { it.j() }), typeParameter.upperBounds, e_2.e(typeParameter))
            is w_2 -> substituteFirstUpperBound(ArrayList(containingDeclaration.typeParameters.map { it.j() }), typeParameter.upperBounds, e_2.e(typeParameter))
            else -> throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
        }

        /**
         * Walks up to the topmost parent, then along the wrapping chain of node coordinators.
         */
        @JvmStatic
        fun findRoot(layer: k): k =
            (layer.K()?.let { findRoot(it) }) ?: (layer as? X_2)?.let {
                // This walk runs only when layer has no K() parent. In that case it follows u
                // links until they end.
                var root = it
                var parent = it.u
                while (parent != null) {
                    root = parent
                    parent = parent.u
                }
                root
            } ?: layer

        /**
         * Any negative count is rejected here, -1 included, so the read-all path of readExactBytes
         * is reached only by calling it directly.
         */
        @JvmStatic
        fun readByteArray(self: i_2, byteCount: Int): ByteArray {
            val count = byteCount.toLong()
            if (count < 0L) {
                throw IllegalArgumentException("byteCount ($count) < 0")
            }
            return readExactBytes(self, byteCount)
        }

        @JvmStatic
        fun readExactBytes(self: i_2, byteCount: Int): ByteArray {
            var size = byteCount
            // With -1, the method asks for ever larger amounts (the hint starts at Int.MAX_VALUE
            // and doubles as a Long) until the buffer holds Int.MAX_VALUE bytes or request returns
            // false.
            if (size == -1) {
                // read all
                var byteCountHint: Long = 0x7fffffff
                while (self.buffer.d < Int.MAX_VALUE && self.request(byteCountHint)) {
                    byteCountHint *= 2
                }
                // Int.MAX_VALUE or more buffered bytes cannot fit in one ByteArray.
                if (self.buffer.d >= Int.MAX_VALUE) {
                    throw IllegalStateException("Can't create an array of size ${self.buffer.d}")
                }
                size = self.buffer.d.toInt()
            } else {
                // The exact count is requested from the source before the array is allocated.
                self.require(size.toLong())
            }
            val result = ByteArray(size)
            val buffer = self.buffer
            val end = size.toLong()
            Se.j_2.a(end, 0, end)
            var offset = 0
            // Reads repeat until offset reaches size. A read result of -1 ends the loop with
            // EOFException.
            while (offset < size) {
                val read = buffer.a(offset, result, size)
                if (read == -1) {
                    throw EOFException("Source exhausted before reading $size bytes. Only $read bytes were read.")
                }
                offset += read
            }
            return result
        }

        @JvmStatic
        fun groupByArtist(albums: ArrayList<Album>): ArrayList<Artist> {
            // An album joins the first group whose first album's first song has the artist id of this
            // album's first song. A group whose first album has no songs never matches. Groups keep
            // first-seen order, and albums keep input order within each group.
            val groups = ArrayList<Artist>()
            for (album in albums) {
                // firstSong() is called on every album, so each album must allow it. Example:
                // albums A (artist 1), B (2), C (1) produce groups [A, C] and [B].
                val artistId = album.firstSong().artistId
                var found: Artist? = null
                for (group in groups) {
                    if (group.albums.isNotEmpty()) {
                        val albumsArr = group.albums

                        if(albumsArr[0].songs.isNotEmpty()){

                            val songs = albumsArr[0].songs

                            if(songs[0].artistId==artistId) {
                                found = group
                                break
                            }
                        }
                    }
                }

                // A new group is created only when no existing group matched. Its first album is
                // this one, so later albums are compared against it.
                if (found == null) {
                    found = Artist()
                    groups.add(found)
                }
                found.albums.add(album)
            }

            return groups
        }

    }


}
