/*
 * Groups unrelated helpers, exposed as static companion functions, with an instance role as a Gson
 * ObjectConstructor that yields empty LinkedTreeMap instances. The helpers fall into independent
 * groups: coroutine Job lookups on a CoroutineContext, streaming a ByteReadChannel into a file,
 * Compose pinning and alignment-line calculation, descriptor copying and supertype search,
 * polymorphic serializer lookup, bit packing and synchsafe integers, array splicing, clamping,
 * time-unit conversion and Cursor column lookup. The companion holds no fields, so no helper
 * carries state from one call to the next, and they can be called in any order.
 */
package app.common

import android.database.Cursor
import android.text.TextPaint
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.LocalPinnableContainer
import app.builtins.isAnyType
import app.descriptors.CallableInfo
import app.descriptors.ClassInfo
import app.descriptors.ClassKind
import app.descriptors.TypeParameterDescriptor
import app.descriptors.ValueParameterInfo
import app.descriptors.impl.ValueParameterImpl
import app.div.mapping.DisposableHandle
import app.div.mapping.Job
import app.div.mapping.JobImpl
import app.div.mapping.JobNode
import app.div.mapping.JobSupport
import app.div.mapping.copyTo
import app.erasure.ErasureAttributes
import app.io.SourceFile
import app.kinds.hasClassKind
import app.layout.checks.throwIllegalState
import app.layout.node.AlignmentPlaceable
import app.layout.node.LookaheadLayout
import app.lazylayout.PinnableItem
import app.lazylayout.PinnedItemList
import app.resolve.moduleOf
import app.serialization.Deserializer
import app.serialization.Serializer
import app.serialization.encoding.StructureDecoder
import app.serialization.encoding.ValueEncoder
import app.serialization.errors.throwSubtypeNotRegistered
import app.serialization.polymorphic.PolymorphicSerializerBase
import app.types.StaticClassScope
import typesystem.TypeNode
import typesystem.TypeProjection
import typesystem.TypeProjectionImpl
import typesystem.UpperBoundEraser
import typesystem.Variance
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import io.ktor.utils.io.ByteReadChannel
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * AppUtils class contains various utility functions and classes
 * used across the application. It provides methods for common tasks
 * that are reused in multiple places.
 */
class AppUtils() : ObjectConstructor<Any> {

    constructor(kind: Int) : this()

    /**
     * Each call returns a new, empty map, so separate deserialized objects never share one
     * instance.
     */
    override fun construct(): Any = LinkedTreeMap<Any, Any>()

    fun computeProjection(
        parameter: TypeParameterDescriptor,
        typeAttr: ErasureAttributes,
        typeParameterUpperBoundEraser: UpperBoundEraser,
        erasedUpperBound: TypeNode
    ): TypeProjection =
        TypeProjectionImpl(erasedUpperBound, Variance.OUT_VARIANCE)

    companion object {

        // Puts val1's raw IEEE bits in the high 32 bits and val2's in the low 32; the mask is
        // needed because a negative float's bits sign-extend on toLong and would overwrite the
        // high half. Example: packFloats(1f, 2f) gives 0x3F800000_40000000.
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            return val1.toRawBits().toLong() shl 32 or
                    (val2.toRawBits().toLong() and 4294967295L)
        }

        // A context without a Job counts as active, so code outside any Job is never treated as
        // cancelled.
        @JvmStatic
        fun isJobActive(coroutineContext: CoroutineContext): Boolean {
            return coroutineContext[Job.Key]?.isActive ?: true
        }

        // Does nothing when the context has no Job; otherwise it throws the Job's own cancellation
        // exception once the Job is no longer active.
        @JvmStatic
        fun ensureJobActive(coroutineContext: CoroutineContext) {
            coroutineContext[Job.Key]?.let { job ->
                if (!job.isActive) {
                    throw job.getCancellationException()
                }
            }
        }

        // Silently does nothing when the context carries no Job.
        @JvmStatic
        fun cancelJob(coroutineContext: CoroutineContext, cause: CancellationException) {
            coroutineContext[Job.Key]?.cancel(cause)
        }

        // error() throws IllegalStateException, and the message includes the whole context to help
        // diagnosis.
        @JvmStatic
        fun requireJob(coroutineContext: CoroutineContext): Job {
            return coroutineContext[Job.Key] ?: error("Current context doesn't contain Job in it: $coroutineContext")
        }

        @JvmStatic
        fun newJob(): JobImpl = JobImpl(null)

        /**
         * Creates an iterator whose steps come from running [block] with the iterator as receiver.
         */
        @JvmStatic
        fun newSelfLinked(block: suspend SequenceIterator<Any?>.() -> Unit): SequenceIterator<Any?> {
            // createCoroutineUnintercepted only builds the coroutine without running it; the
            // iterator serves as both the receiver of block and its completion, and the body first
            // runs when nextStep is resumed.
            return SequenceIterator<Any?>().apply {
                nextStep = block.createCoroutineUnintercepted(this, this)
            }
        }

        @JvmStatic
        suspend fun readBodyToFile(
            channel: ByteReadChannel,
            fileSystem: FileSystem,
            path: Path
        ) {
            // For the default local file system the copy goes straight into a FileChannel; "rw"
            // mode creates the file if it is missing.
            if (fileSystem === FileSystem.SYSTEM) {
                // use closes the RandomAccessFile even when the copy throws, and then rethrows the
                // failure.
                RandomAccessFile(path.toFile(), "rw").use { file ->
                    channel.copyTo(file.channel, Long.MAX_VALUE)
                }
                return
            }
            // The sink is always closed; the first failure is thrown and later ones are suppressed.
            val sink = fileSystem.sink(path, false).buffer()
            var thrown: Throwable? = null
            try {
                // Long.MAX_VALUE as the limit means the copy is not capped and reads until the
                // channel ends.
                channel.copyTo(sink, Long.MAX_VALUE)
            } catch (e: Throwable) {
                thrown = e
            }
            try {
                sink.close()
            } catch (e: Throwable) {
                if (thrown == null) thrown = e else thrown.addSuppressed(e)
            }
            if (thrown != null) throw thrown
        }

        /**
         * Remembers the pinnable item for [key] and provides it to [content] as the local pinnable container.
         */
        @JvmStatic
        @Composable
        fun provideConfiguration(
            key: Any?,
            index: Int,
            pinnedItemList: PinnedItemList,
            content: @Composable () -> Unit
        ) {
            // The item survives recomposition while key and pinnedItemList stay the same; a change
            // to either makes a new item and disposes the old one through the effect below.
            val item = remember(key, pinnedItemList) { PinnableItem(key, pinnedItemList) }
            // The index is refreshed on every composition because the item's position can change
            // while its key stays the same.
            item.index = index
            val parentState = item.parentState
            val parent = LocalPinnableContainer.current
            // Reading and writing parentState here is kept out of snapshot read tracking, so the
            // update does not make this scope recompose itself.
            Snapshot.withoutReadObservation {
                if (parent !== parentState.value) {
                    parentState.value = parent
                    // Only an item that is currently pinned moves its pin: the handle on the old
                    // parent is released and the new parent, if any, is pinned. Example: with
                    // pinsCount 1 and a parent change from A to B, A's handle is released and
                    // B.pin() is stored.
                    if (item.pinsCount > 0) {
                        item.parentHandle?.release()
                        item.parentHandle = parent?.pin()
                    }
                }
            }
            DisposableEffect(item) {
                onDispose { item.onDisposed() }
            }
            // Descendants of content see this item as their pinnable container, so their pins pass
            // through it to the parent.
            CompositionLocalProvider(LocalPinnableContainer provides item, content)
        }

        @JvmStatic
        fun invokeOnCompletion(job: Job, handler: JobNode): DisposableHandle {
            // A JobSupport takes the internal path with the node itself; any other Job gets the
            // handler through its public invokeOnCompletion, passing the node's onCancelling flag
            // and invokeImmediately set to true.
            return if (job is JobSupport) {
                job.invokeOnCompletionInternal(true, handler)
            } else {
                job.invokeOnCompletion(handler.onCancelling, true, handler::invoke)
            }
        }

        @JvmStatic
        fun copyValueParameters(
            newValueParameters: List<TypeNode>,
            oldValueParameters: Collection<ValueParameterInfo>,
            newOwner: CallableInfo
        ): ArrayList<ValueParameterImpl> {
            // The check runs only when JVM assertions are enabled; otherwise zip quietly truncates
            // to the shorter input.
            assert(newValueParameters.size == oldValueParameters.size)
            val pairs = newValueParameters.zip(oldValueParameters)
            val result = ArrayList<ValueParameterImpl>(pairs.size)
            // Pairs are matched by position: each new parameter takes the new type, and everything
            // else (index, annotations, name, default flag, crossinline, noinline, source) comes
            // from the old parameter at the same position.
            for ((newType, oldParameter) in pairs) {
                result.add(
                    ValueParameterImpl(
                        newOwner,
                        null,
                        oldParameter.index,
                        oldParameter.annotations,
                        oldParameter.name,
                        newType,
                        oldParameter.declaresDefaultValue(),
                        oldParameter.isCrossinline,
                        oldParameter.isNoinline,
                        if (oldParameter.varargElementType != null) {
                            // A vararg element type is recomputed from the new array type, not
                            // copied, so it stays consistent with newType; non-vararg parameters
                            // get null.
                            moduleOf(newOwner).builtIns.getArrayElementType(newType)
                        } else {
                            null
                        },
                        oldParameter.source
                    )
                )
            }
            return result
        }

        @JvmStatic
        fun findPolymorphicSerializer(
            serializer: PolymorphicSerializerBase,
            encoder: ValueEncoder,
            value: Any
        ): Serializer {
            // The lookup uses the runtime class of value; when nothing is registered it throws,
            // naming the subclass by simpleName or, for anonymous classes where that is null, by
            // toString().
            return encoder.serializersModule.getPolymorphicSerializer(serializer.baseClass, value)
                ?: run {
                    val subClass = value::class
                    val baseClass = serializer.baseClass
                    throwSubtypeNotRegistered(subClass.simpleName ?: subClass.toString(), baseClass)
                }
        }

        @JvmStatic
        fun serializerForName(
            serializer: PolymorphicSerializerBase,
            decoder: StructureDecoder,
            className: String?
        ): Deserializer {
            // className may be null and is passed on unchanged; a failed lookup throws instead of
            // returning null.
            return decoder.serializersModule.getPolymorphicDeserializer(className, serializer.baseClass)
                ?: throwSubtypeNotRegistered(className, serializer.baseClass)
        }

        @JvmStatic
        fun calculateAlignmentLine(
            placeable: AlignmentPlaceable,
            alignmentLine: AlignmentLine
        ): Int {
            val child = placeable.child
            if (child == null) {
                throwIllegalState("Child of $placeable cannot be null when calculating alignment line")
            }
            // Int.MIN_VALUE is the result when the line is unknown, both here and from the child's
            // alignmentPosition.
            var position = Int.MIN_VALUE
            // A value the placeable's own measure result reports is preferred, and the child is
            // asked only when the line is absent from that map.
            if (placeable.measureResult.alignmentLines.containsKey(alignmentLine)) {
                val value = placeable.measureResult.alignmentLines[alignmentLine]
                if (value != null) {
                    position = value
                }
            } else {
                val childPosition = child!!.alignmentPosition(alignmentLine)
                if (childPosition != Int.MIN_VALUE) {
                    // The flags are raised only around replace() so that this re-placement, which
                    // refreshes child.position, is treated as placement for alignment, and they
                    // are cleared right after.
                    child.isShallowPlacing = true
                    placeable.isPlacingForAlignment = true
                    placeable.replace()
                    child.isShallowPlacing = false
                    placeable.isPlacingForAlignment = false
                    // The packed position keeps x in the high 32 bits and y in the low 32 bits.
                    position = childPosition + if (alignmentLine is HorizontalAlignmentLine) {
                        (child.position and 0xffffffffL).toInt()
                    } else {
                        (child.position shr 32).toInt()
                    }
                }
            }
            return position
        }

        @JvmStatic
        fun getLastLayoutNode(delegate: LookaheadLayout): LookaheadLayout {
            // Climbs while the parent has a lookahead root, ending at the outermost one; the final
            // !! throws NullPointerException if that node has no lookahead delegate.
            var node = delegate.coordinator.layoutNode
            while (node.parent?.lookaheadRoot != null) {
                node = node.parent!!.lookaheadRoot!!
            }
            return node.nodes.outerCoordinator.lookaheadDelegate!!
        }

        // The bounds are not checked against each other: with min greater than max, any value
        // below min returns min. Example: clampInt(5, 0, 3) gives 3.
        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int {
            return when {
                value < min -> min
                value > max -> max
                else -> value
            }
        }

        // NaN fails both comparisons and is returned unchanged.
        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float {
            return when {
                value < min -> min
                value > max -> max
                else -> value
            }
        }

        // Keeps the 5 bits starting at startBit. Example: extractBits(0b1011100000, 5) gives
        // 0b10111, which is 23. The JVM uses only the low 5 bits of the shift count.
        @JvmStatic
        fun extractBits(value: Int, startBit: Int): Int {
            return (value shr startBit) and 0x1F
        }

        @JvmStatic
        fun areEqual(a: Int, b: Int): Boolean {
            return a == b
        }

        @JvmStatic
        fun readSynchsafeInt(data: ByteBuffer): Int {
            // ByteBuffer.get moves the buffer position by 4 and throws BufferUnderflowException
            // when fewer than 4 bytes remain.
            val byte4 = ByteArray(4)
            data.get(byte4, 0, 4)
            // synchsafe = 7 bits of data stored in one "byte"
            return ((byte4[0].toInt() and 0xFF) shl 21) +
                    ((byte4[1].toInt() and 0xFF) shl 14) +
                    ((byte4[2].toInt() and 0xFF) shl 7) +
                    (byte4[3].toInt() and 0xFF)
        }

        // i must lie in 0..a.size or arraycopy throws. Example: a = [A, B], i = 1 gives [A, v1,
        // v2, B]. The input array is left untouched.
        @JvmStatic
        fun insertTwo(v1: Any?, v2: Any?, a: Array<out Any?>, i: Int): Array<Any?> {
            val output = arrayOfNulls<Any>(a.size + 2)
            System.arraycopy(a, 0, output, 0, i) // Copy up to insertion point
            output[i] = v1 // Insert first element
            output[i + 1] = v2 // Insert second element
            System.arraycopy(a, i, output, i + 2, a.size - i) // Copy rest after insertion
            return output
        }

        // Drops a[i] and a[i + 1], so i must lie in 0..a.size - 2. Example: [A, B, C, D] with i =
        // 1 gives [A, D].
        @JvmStatic
        fun removeTwo(i: Int, a: Array<out Any?>): Array<Any?> {
            val output = arrayOfNulls<Any>(a.size - 2)
            System.arraycopy(a, 0, output, 0, i) // Copy up to removal point
            System.arraycopy(a, i + 2, output, i, a.size - i - 2) // Copy rest after removed pair
            return output
        }

        // Drops a[i], so i must lie in 0..a.size - 1. Example: [A, B, C] with i = 0 gives [B, C].
        @JvmStatic
        fun removeAt(i: Int, a: Array<out Any?>): Array<Any?> {
            val output = arrayOfNulls<Any>(a.size - 1)
            System.arraycopy(a, 0, output, 0, i) // Copy up to removal point
            System.arraycopy(a, i + 1, output, i, a.size - i - 1) // Copy rest after removed element
            return output
        }

        // Inverse of readSynchsafeInt for values below 2^28; higher bits are dropped. Example: 257
        // gives 00 00 02 01.
        @JvmStatic
        fun toSynchsafeBytes(value: Int): ByteArray {
            // 0x0FE00000 = 00001111 11100000 00000000 00000000
            // 0x001FC000 = 00000000 00011111 11000000 00000000
            // 0x00003F80 = 00000000 00000000 00111111 10000000
            // 0x0000007F = 00000000 00000000 00000000 01111111
            return byteArrayOf(
                ((value and 0x0FE00000) shr 21).toByte(),
                ((value and 0x001FC000) shr 14).toByte(),
                ((value and 0x00003F80) shr 7).toByte(),
                (value and 0x0000007F).toByte()
            )
        }

        @JvmStatic
        fun toQualityName(quality: Int): String {
            // Any value outside 0..3, negatives included, maps to "Unknown".
            return when (quality) {
                0 -> "None"
                1 -> "Low"
                2 -> "Medium"
                3 -> "High"
                else -> "Unknown"
            }
        }

        @JvmStatic
        fun setPaintAlpha(paint: TextPaint, alpha: Float) {
            // NaN leaves the paint's alpha as it was; other values are clamped to 0..1 and scaled
            // to 0..255. Example: 0.5 gives 127.5, which roundToInt makes 128.
            if (!alpha.isNaN()) {
                val clampedAlpha = alpha.coerceIn(0f, 1f)
                paint.alpha = (clampedAlpha * 255).roundToInt()
            }
        }

        @JvmStatic
        fun closeQuietly(resource: SourceFile?) {
            // A null resource is a no-op. Only IOException is swallowed, and other exceptions
            // still propagate.
            try {
                resource?.close()
            } catch (ignored: IOException) {
                // Ignore
            }
        }

        @JvmStatic
        fun convertDuration(duration: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
            // TimeUnit.convert truncates, so converting 1 unit into a coarser unit gives 0. That
            // case is detected and handled by dividing instead. Example: seconds to milliseconds
            // multiplies by 1000, while milliseconds to seconds gets 0 here and then divides by
            // 1000.
            val sourceToTarget = targetUnit.toTimeUnit().convert(1, sourceUnit.toTimeUnit())
            return if (sourceToTarget > 0L) {
                duration * sourceToTarget
            } else {
                val targetToSource = sourceUnit.toTimeUnit().convert(1, targetUnit.toTimeUnit())
                duration / targetToSource
            }
        }

        // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE
        // on overflow.
        @JvmStatic
        fun convertTimeUnit(duration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
            targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit())

        @JvmStatic
        fun convertTimeUnitValue(duration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
            targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit())

        @JvmStatic
        fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
            // The backtick-quoted lookup in getColumnIndexSafe is tried as well, so a quoted
            // column name still matches.
            val index = getColumnIndexSafe(c, name)
            if (index >= 0) {
                return index
            }
            // Collecting the names only serves the error message; if that fails, it is logged at
            // debug level and "unknown" is reported instead.
            val availableColumns = try {
                c.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException(
                "column '$name' does not exist. Available columns: $availableColumns"
            )
        }

        @JvmStatic
        fun getColumnIndexSafe(c: Cursor, name: String): Int {
            // Cursor.getColumnIndex returns -1 for a missing name, so -1 here means neither the
            // plain nor the quoted form matched.
            val index = c.getColumnIndex(name)
            if (index >= 0) {
                return index
            }
            val result = c.getColumnIndex("`$name`")
            if (result >= 0) {
                return result
            }
            return -1
        }

        @JvmStatic
        fun findOwningClass(descriptor: ClassInfo): StaticClassScope? {
            // Takes the first supertype, in declared order, that is not Any and whose declaration
            // has kind CLASS or ENUM_CLASS, so interfaces are skipped.
            val classifier = descriptor.defaultType.constructor.supertypes.asSequence()
                .firstNotNullOfOrNull { type ->
                    if (isAnyType(type)) {
                        null
                    } else {
                        val declaration = type.constructor.declarationDescriptor
                        if (hasClassKind(declaration, ClassKind.CLASS) || hasClassKind(declaration, ClassKind.ENUM_CLASS)) {
                            declaration as ClassInfo
                        } else {
                            null
                        }
                    }
                }
            // The as? cast binds before ?:, so a superclass whose static scope is not a
            // StaticClassScope makes the search recurse into that superclass; with no such
            // superclass the result is null.
            val owningClass = classifier?.staticScope as? StaticClassScope ?: classifier?.let { findOwningClass(it) }
            return owningClass
        }
    }

}
