/*
 * Gathers unrelated static helpers: corner-radius packing for rounded boxes, lexer choice for
 * JSON, array null checks, package-member lookup, float motion states, theme and color math, MIME
 * lookup, response buffering and slot-writer navigation. The package helpers work together:
 * getMembers fills a new list through addPackageMembers, and hasNoMembers likewise prefers
 * hasPackage whenever the provider is a PackageMemberProvider. Corner radii are packed Longs with
 * the x float bits in the upper 32 bits and the y float bits in the lower 32, and
 * createUniformRect and isUniformRect read that same layout. The instance methods keep a card's
 * background and shadow padding in step: setCardRadius rewrites the background only on change and
 * always ends by calling updateCardPadding. As an ObjectConstructor, each construct call returns a
 * new empty LinkedHashSet.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.descriptors

import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.MimeTypeMap
import androidx.cardview.widget.CardView
import androidx.compose.runtime.SlotWriter
import animation.Converters
import animation.MotionState
import animation.Vector1
import app.types.TypeParameterSymbol
import attributes.TypeAttributes
import buffers.ByteSource
import bytes.ByteReading
import cardview.CardDelegate
import cardview.RoundedBackground
import cardview.ShadowPadding
import colors.ColorMath
import com.google.gson.internal.ObjectConstructor
import common.CommonFunctions
import app.colors.ContextColors
import effects.GroupCallbacks
import format.JsonFormat
import geometry.RoundedBox
import http.BufferedResponse
import http.StreamingResponse
import lexer.ExtendedStringLexer
import lexer.StringLexer
import mime.MimeTypes
import names.FqName
import theme.ThemeAttrs
import tree.TreeNode
import typesystem.UsageContext
import java.util.Locale

class DescriptorUtils : ObjectConstructor<Any> {

    companion object {
        // Builds a rounded box whose four corners all use the packed cornerRadius.
        @JvmStatic
        fun createUniformRect(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Long): RoundedBox {
            // The upper half holds the x radius. For example, 4f in both halves packs as
            // 0x40800000_40800000.
            val radiusX = Float.fromBits((cornerRadius shr 32).toInt())
            val radiusY = Float.fromBits((cornerRadius and 4294967295L).toInt())
            // This repacks the same two halves, so all equals cornerRadius bitwise. The mask stops
            // a negative int from sign-extending over the upper half.
            val all = radiusX.toRawBits().toLong() shl 32 or (radiusY.toRawBits().toLong() and 4294967295L)
            return RoundedBox(left, top, right, bottom, all, all, all, all)
        }

        @JvmStatic
        fun createJsonSource(json: JsonFormat, source: String): StringLexer {
            // With extendedSyntax off, a plain StringLexer is returned; otherwise an
            // ExtendedStringLexer is returned.
            val isLeniently = !json.configuration.extendedSyntax
            return if (isLeniently) StringLexer(source) else ExtendedStringLexer(source)
        }

        @JvmStatic
        fun requireNonNullElements(count: Int, elements: Array<out Any?>) {
            var index = 0
            while (index < count) {
                if (elements[index] == null) {
                    throw NullPointerException("at index $index")
                } else {
                    index++
                }
            }
        }

        @JvmStatic
        fun PackageProvider.addPackageMembers(fqName: FqName, out: ArrayList<Any?>) {
            if (this is PackageMemberProvider) {
                this.collectPackageMembers(fqName, out)
            } else {
                out.addAll(getPackageMembers(fqName))
            }
        }

        @JvmStatic
        fun copyFloatState(
            state: MotionState<Float, Vector1>,
            value: Float = (state.valueHolder.value as Number).toFloat(),
            offset: Float = (state.velocity as Vector1).value
        ): MotionState<Float, Vector1> {
            val converter = state.converter
            val lastFrameNanos = state.lastFrameNanos
            val finishedNanos = state.finishedNanos
            val running = state.running
            return MotionState(converter, value, Vector1(offset), lastFrameNanos, finishedNanos, running)
        }

        @JvmStatic
        fun isVisibleColor(color: Int): Boolean {
            return color != 0 && ColorMath.luminance(color) > 0.5
        }

        @JvmStatic
        fun isEqual(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun PackageProvider.hasNoMembers(fqName: FqName): Boolean {
            return if (this is PackageMemberProvider) !this.hasPackage(fqName) else getMembers(fqName).isEmpty()
        }

        @JvmStatic
        fun hasResolvedValue(node: TreeNode): Boolean {
            if (node.host == null) return false
            val nodeFQN = node.parentNode()
            return nodeFQN?.host == null || node.state.pending
        }

        // True when the corner radius has equal x and y halves and all four corners share it.
        @JvmStatic
        fun isUniformRect(rect: RoundedBox): Boolean {
            // ushr keeps the upper half unsigned so it can match the masked lower half. With shr,
            // a negative radius such as 0xBF800000 in both halves would sign-extend and fail the
            // comparison.
            val bits = rect.topLeft
            return bits ushr 32 == bits and 4294967295L && bits == rect.topRight && bits == rect.bottomRight && bits == rect.bottomLeft
        }

        @JvmStatic
        fun getCardDelegate(card: CardDelegate): RoundedBackground {
            return card.cardBackground as RoundedBackground
        }

        // Strips the fragment and query, then resolves the MIME type from the file extension.
        @JvmStatic
        fun getMimeType(url: String): String? {
            if (url.isBlank()) return null
            // substringBeforeLast returns the whole string when the delimiter is absent. For
            // example, "a/b.PNG?x=1#top" reduces to "a/b.PNG" and is then looked up as "png".
            var url = url.substringBeforeLast('#', url)
            url = url.substringBeforeLast('?', url)
            // Only the last path segment is searched for a dot, so "dir.v2/file" yields an empty
            // extension and the method returns null.
            val extension = url.substringAfterLast('/', url).substringAfterLast('.', "")
            if (extension.isBlank()) {
                return null
            }
            val lowerExtension = extension.lowercase(Locale.ROOT)
            // The app's own table is consulted first; the platform MimeTypeMap is used only when
            // that table has no entry.
            return MimeTypes.byExtension.get(lowerExtension) ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExtension)
        }

        @JvmStatic
        suspend fun readResponseBytes(request: StreamingResponse): BufferedResponse {
            val channel = request.body().channel()
            val exactBytes = ByteReading.readBytes(CommonFunctions.readFully(channel) as ByteSource, -1)
            val method = request.method
            val headers = request.headers()
            val body = request.body()
            return BufferedResponse(method, headers, body, exactBytes)
        }

        // Closes groups until the cursor is inside the target group or back at the root.
        @JvmStatic
        fun advanceToGroup(cursor: SlotWriter, destroy: GroupCallbacks, target: Int) {
            while (true) {
                val p = cursor.parent
                if (target > p && target < cursor.currentGroupEnd || p == 0 && target == 0) {
                    return
                }
                // The rest of the group is skipped before endGroup. release is called once for
                // each closed group whose parent is a node.
                cursor.skipToGroupEnd()
                if (cursor.isNode(cursor.parent)) {
                    destroy.release()
                }
                cursor.endGroup()
            }
        }

        @JvmStatic
        fun createFloatState(value: Float, velocity: Float = 0f): MotionState<Float, Vector1> {
            return MotionState(Converters.FLOAT, value, Vector1(velocity), Long.MIN_VALUE, Long.MIN_VALUE, false)
        }

        @JvmStatic
        fun resolveViewColor(resId: Int, view: View): Int {
            val context = view.context
            // A missing attribute throws here, and the view's class name is passed along with it.
            val typedValue = ThemeAttrs.resolveOrThrow(view.context, resId, view.javaClass.canonicalName)
            val resourceId = typedValue.resourceId
            // An attribute that points at a resource id is resolved through that resource;
            // otherwise its raw data is used as the color.
            return if (resourceId != 0) ContextColors.getColor(context, resourceId) else typedValue.data
        }

        @JvmStatic
        fun resolveColorOrDefault(ctx: Context, attrId: Int, fallback: Int): Int {
            val value = ThemeAttrs.resolve(ctx, attrId)
            return (if (value != null) {
                if (value.resourceId != 0) ContextColors.getColor(ctx, value.resourceId) else value.data
            } else null)
                ?: fallback
        }

        @JvmStatic
        fun withAlpha(color: Int, alpha: Int): Int {
            // Scales the existing alpha, using integer division. For example, alpha 128 with alpha
            // argument 128 gives 128*128/255 = 64.
            return ColorMath.setAlpha(color, Color.alpha(color) * alpha / 255)
        }

        @JvmStatic
        fun blendColor(fraction: Float, startColor: Int, endColor: Int): Int {
            // The end color's alpha is scaled by fraction and rounded before compositing over
            // startColor. For example, an opaque end color at 0.5 gets alpha 128, and at 0 it gets
            // alpha 0.
            val endAlphaMultiplied = ColorMath.setAlpha(endColor, Math.round(Color.alpha(endColor) * fraction))
            return ColorMath.composite(endAlphaMultiplied, startColor)
        }

        @JvmStatic
        fun PackageProvider.getMembers(fqName: FqName): ArrayList<Any?> {
            // A fresh list is created on each call, so callers may change it freely.
            val list = ArrayList<Any?>()
            addPackageMembers(fqName, list)
            return list
        }

        @JvmStatic
        fun UsageContext.createOptions(expectActualDeclarations: Boolean = false, includeClosure: Boolean = false, loggerFactory: TypeParameterSymbol? = null): TypeAttributes {
            // A null loggerFactory leaves icon null; otherwise it is wrapped in a one-element set.
            // includeClosure is passed as doNotCopyKlibs.
            val set = loggerFactory?.let { CommonFunctions.singletonSetOf(it) }

            return TypeAttributes(
                zoomControl = this,
                doNotCopyKlibs = includeClosure,
                expectActualDeclarations = expectActualDeclarations,
                icon = set
            )
        }
    }

    /**
     * The radius is stored in the background's padding field. Bounds update and invalidation
     * happen only when the radius or either card flag changed, and padding is recomputed either
     * way.
     */
    fun setCardRadius(card: CardDelegate, radius: Float) {
        val delegate = getCardDelegate(card)
        val realCard = card
        val useCompatPadding = realCard.cardView.useCompatPadding
        val preventCornerOverlap = realCard.cardView.preventCornerOverlap
        if (radius != delegate.padding || delegate.insetForPadding != useCompatPadding || delegate.insetForRadius != preventCornerOverlap) {
            delegate.padding = radius
            delegate.insetForPadding = useCompatPadding
            delegate.insetForRadius = preventCornerOverlap
            delegate.updateBounds(null)
            delegate.invalidateSelf()
        }
        updateCardPadding(card)
    }

    fun updateCardPadding(card: CardDelegate) {
        val realCard = card
        // Without compat padding, the shadow padding is zeroed and no radius math runs.
        if (!realCard.cardView.useCompatPadding) {
            realCard.setShadowPadding(0, 0, 0, 0)
            return
        }
        var padding = getCardDelegate(card).padding
        val delegate = getCardDelegate(card)
        val radius = delegate.radius
        val card = realCard.cardView
        // Fractional paddings round up. For example, a horizontal value of 3.2 becomes 4 on both
        // the left and right sides.
        val hPaddings = Math.ceil(ShadowPadding.horizontal(padding, radius, card.preventCornerOverlap).toDouble()).toInt()
        val vPaddings = Math.ceil(ShadowPadding.vertical(padding, radius, card.preventCornerOverlap).toDouble()).toInt()
        realCard.setShadowPadding(hPaddings, vPaddings, hPaddings, vPaddings)
    }

    override fun construct(): Any {
        return LinkedHashSet<Any?>()
    }
}
