/*
 * Gathers stateless UI helpers that Java sees as static methods of ComposeUtils. getWindowSize and
 * getDragPosition pack two 32-bit values into one Long, with the first value in the high half and
 * the second in the low half: integer pixels in one case, raw Float bits in the other. isSameNode
 * and isSameElement call each other through one NodeAccessor to compare node trees, following
 * parameter class types, node definitions and alias keys and values. The other helpers turn a Play
 * services Task into a coroutine result, decode UTF-8 leniently and group songs into sorted
 * albums.
 */
@file:JvmName("ComposeUtils")

package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import sorting.ComparatorFactory
import androidx.compose.ui.draganddrop.DragAndDropEvent as EventHolder
import listeners.CompleteListener
import executors.MainExecutor
import kotlin.Pair as Pair2
import model.Album
import model.Song
import app.models.MixerEvent
import config.registry.NodeAccessor
import typemodel.NodeRef
import typemodel.TypeRef
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Collections
import java.util.concurrent.CancellationException

// Layout, scroll, task, decoding and grouping helper functions.

fun getDefaultPresets(): List<MixerEvent> {
    // Builds a new list of twelve presets on every call, in this fixed order; the flag is true for
    // five of them.
    val list = listOf(
        MixerEvent("Disco Mix", 2131886121, false),
        MixerEvent("Blue Horizon", 2131886118, false),
        MixerEvent("Cowboy Groove", 2131886120, false),
        MixerEvent("Pulse Rush", 2131886126, true),
        MixerEvent("Funkadelight", 2131886122, false),
        MixerEvent("Sunny Groove", 2131886127, true),
        MixerEvent("Velvet Strings", 2131886129, false),
        MixerEvent("City Pulse", 2131886119, false),
        MixerEvent("Jazzy Jazz", 2131886124, true),
        MixerEvent("Heist Mode", 2131886123, true),
        MixerEvent("Tropical Morning", 2131886128, false),
        MixerEvent("Latino Splash", 2131886125, true)
    )
    return list
}

/**
 * Resolves an already finished task at once, rethrowing its exception or a CancellationException;
 * otherwise it suspends until the task completes.
 */
suspend fun <T> awaitTask(task: Task<T>): T {
    if (!task.isComplete()) {
        // The continuation goes to a CompleteListener run on MainExecutor.executor, and the
        // coroutine stays suspended until that continuation is resumed or cancelled.
        return suspendCancellableCoroutine { continuation ->
            task.addOnCompleteListener(MainExecutor.executor, CompleteListener(continuation))
        }
    } else {
        // The exception is checked before cancellation, so a finished task that reports an
        // exception always surfaces that exception.
        val exception = task.getException()
        if (exception != null) {
            throw exception
        } else if (task.isCanceled()) {
            // Kotlin's CancellationException is this java.util.concurrent type, so callers see
            // this as ordinary coroutine cancellation.
            throw CancellationException("Task $task was cancelled normally.")
        } else {
            return task.getResult()
        }
    }
}

@Composable
fun rememberScrollState(): ScrollState {
    // ScrollState.Saver carries the offset through saved-state restoration; a fresh state starts
    // at offset 0.
    return rememberSaveable(saver = ScrollState.Saver) {
        ScrollState(0)
    }
}

// Returns the window size with the width in the high 32 bits and the height in the low 32 bits.
fun getWindowSize(view: View): Long {
    // Walks down ContextWrapper layers to the first Activity. A context that is neither ends the
    // walk with null, which selects the configuration fallback below.
    val context = view.getContext()
    var activityContext: Context? = context
    while (activityContext !is Activity) {
        if (activityContext !is ContextWrapper) {
            activityContext = null
            break
        } else {
            activityContext = (activityContext as ContextWrapper).getBaseContext()
        }
    }

    if (activityContext != null) {
        val windowRect = when {
            Build.VERSION.SDK_INT >= 30 -> WindowMetricsBounds
            Build.VERSION.SDK_INT >= 29 -> ReflectionWindowBounds
            // Before API 29 the size comes from the display.
            else -> FallbackWindowBounds
        }.getWindowRect(activityContext as Activity)
        // The mask stops a negative height from sign-extending into the width half; 1080 by 2400
        // gives 0x0000043800000960.
        return windowRect.width().toLong() shl 32 or
               (windowRect.height().toLong() and 0xFFFFFFFFL)
    } else {
        val configuration = context.getResources().getConfiguration()
        val density = context.getResources().getDisplayMetrics().density
        // Without an Activity, pixels come from the configuration's dp size times density,
        // rounded: 411 dp at density 2.625 is 1078.875, which rounds to 1079.
        val width = Math.round(configuration.screenWidthDp * density)
        val height = Math.round(configuration.screenHeightDp * density)
        return width.toLong() shl 32 or
               (height.toLong() and 0xFFFFFFFFL)
    }
}

/**
 * Not composable and stores nothing. isVertical only picks the axis, and the other arguments pass
 * unchanged to horizontalScroll or verticalScroll.
 */
fun rememberScrollModifier(
    state: ScrollState,
    reverseScrolling: Boolean,
    flingBehavior: FlingBehavior,
    scrollEnabled: Boolean,
    isVertical: Boolean
): Modifier {
    if (!isVertical) {
        return Modifier.horizontalScroll(state, scrollEnabled, flingBehavior, reverseScrolling)
    }
    return Modifier.verticalScroll(
        state,
        scrollEnabled,
        flingBehavior,
        reverseScrolling
    )
}

fun checkParallelism(parallelism: Int) {
    // Zero or negative levels throw IllegalArgumentException naming the value; any level of 1 or
    // more passes.
    if (parallelism < 1) {
        require(false) {
            "Expected positive parallelism level, but got ${parallelism}"
        }
    }
}

// Decodes UTF-8 bytes in [startIndex, endIndex), replacing malformed sequences with U+FFFD.
fun decodeUtf8(
    input: ByteArray,
    startIndex: Int,
    endIndex: Int
): String {
    // Checking bounds once lets the loop index input freely. startIndex equal to endIndex is
    // allowed and returns an empty string.
    if (startIndex < 0 || endIndex > input.size || startIndex > endIndex) {
        throw IndexOutOfBoundsException(
            "size=${input.size} beginIndex=${startIndex} endIndex=${endIndex}"
        )
    }
    // Each consumed byte adds at most one char, and the four-byte case adds two chars for four
    // bytes, so this length always suffices; only the first charPos chars are kept.
    val chars = CharArray(endIndex - startIndex)
    var charPos = 0
    var i = startIndex
    while (i < endIndex) {
        val b = input[i].toInt()
        // A non-negative signed byte is ASCII, and the inner loop copies the whole ASCII run
        // before dispatching again.
        if (b >= 0) {
            chars[charPos++] = b.toChar()
            i++
            while (i < endIndex && input[i] >= 0) {
                chars[charPos++] = input[i++].toInt().toChar()
            }
        } else if ((b shr 5) == -2) {
            // This xor removes the sign-extended bits and the lead marker, and the xor with b2
            // then removes the continuation marker; C3 A9 gives 0xE9.
            var codePoint = (b shl 6) xor 0xF80
            if (endIndex <= i + 1) {
                chars[charPos++] = '\uFFFD'
                i += 1
            } else {
                val b2 = input[i + 1].toInt()
                // A byte that is not 10xxxxxx ends the sequence early: only the lead is replaced,
                // and that byte is examined again as a new start.
                if ((b2 and 0xC0) != 128) {
                    chars[charPos++] = '\uFFFD'
                    i += 1
                } else {
                    codePoint = codePoint xor b2
                    // Results below 0x80 are overlong forms from 0xC0 or 0xC1 leads. They are
                    // replaced, but both bytes are consumed.
                    if (codePoint < 128) {
                        chars[charPos++] = '\uFFFD'
                    } else {
                        chars[charPos++] = codePoint.toChar()
                    }
                    i += 2
                }
            }
        } else if ((b shr 4) == -2) {
            // A cut-off sequence yields one U+FFFD that consumes the lead and a following
            // continuation byte, if there is one.
            if (endIndex <= i + 2) {
                chars[charPos++] = '\uFFFD'
                var advance = 1
                if (endIndex > i + 1 && (input[i + 1].toInt() and 0xC0) == 128) {
                    advance = 2
                }
                i += advance
            } else {
                val b2 = input[i + 1].toInt()
                if ((b2 and 0xC0) != 128) {
                    chars[charPos++] = '\uFFFD'
                    i += 1
                } else {
                    val b3 = input[i + 2].toInt()
                    if ((b3 and 0xC0) != 128) {
                        chars[charPos++] = '\uFFFD'
                        i += 2
                    } else {
                        // The constant cancels the sign-extended and marker bits of all three
                        // bytes; E2 82 AC gives 0x20AC.
                        val codePoint = (b shl 12) xor (b2 shl 6) xor b3 xor 0xFFFE1F80.toInt()
                        // Values below 0x800 are overlong, and 55296..57343 are surrogate code
                        // points, which UTF-8 may not carry; either is replaced after consuming
                        // three bytes.
                        if (codePoint < 2048) {
                            chars[charPos++] = '\uFFFD'
                        } else if (codePoint in 55296..57343) {
                            chars[charPos++] = '\uFFFD'
                        } else {
                            chars[charPos++] = codePoint.toChar()
                        }
                        i += 3
                    }
                }
            }
        } else if ((b shr 3) == -2) {
            if (endIndex <= i + 3) {
                chars[charPos++] = '\uFFFD'
                var advance = 1
                if (endIndex > i + 1 && (input[i + 1].toInt() and 0xC0) == 128) {
                    advance = 2
                    if (endIndex > i + 2 && (input[i + 2].toInt() and 0xC0) == 128) {
                        advance = 3
                    }
                }
                i += advance
            } else {
                val b2 = input[i + 1].toInt()
                if ((b2 and 0xC0) != 128) {
                    chars[charPos++] = '\uFFFD'
                    i += 1
                } else {
                    val b3 = input[i + 2].toInt()
                    if ((b3 and 0xC0) != 128) {
                        chars[charPos++] = '\uFFFD'
                        i += 2
                    } else {
                        val b4 = input[i + 3].toInt()
                        if ((b4 and 0xC0) != 128) {
                            chars[charPos++] = '\uFFFD'
                            i += 3
                        } else {
                            // F0 9F 98 80 gives 0x1F600 once the constant cancels the sign and
                            // marker bits.
                            var codePoint = (b shl 18) xor
                                    (b2 shl 12) xor
                                    (b3 shl 6) xor
                                    b4 xor
                                    0x381f80
                            // Values above 0x10FFFF lie outside Unicode and values below 0x10000
                            // are overlong; each is replaced after consuming four bytes.
                            if (codePoint > 1114111) {
                                chars[charPos++] = '\uFFFD'
                            } else if (codePoint in 55296..57343) {
                                chars[charPos++] = '\uFFFD'
                            } else if (codePoint < 65536) {
                                chars[charPos++] = '\uFFFD'
                            } else if (codePoint != 65533) {
                                // 55232 is 0xD800 minus 0x40, which folds the subtraction of
                                // 0x10000 into the high surrogate; 0x1F600 becomes D83D and then
                                // DE00.
                                chars[charPos++] = (55232 + (codePoint ushr 10)).toChar()
                                chars[charPos++] = (56320 + (codePoint and 1023)).toChar()
                            } else {
                                chars[charPos++] = '\uFFFD'
                            }
                            i += 4
                        }
                    }
                }
            }
        } else {
            chars[charPos++] = '\uFFFD'
            i += 1
        }
    }
    return chars.concatToString(0, charPos)
}

// Structural equality of two nodes: same shape, same target and pairwise equal arguments.
fun isSameNode(
    accessor: NodeAccessor,
    a: NodeRef,
    b: NodeRef
): Boolean {
    // Parameter count, flags, kind (by identity) and target are compared first, so parameters are
    // walked only when both shells agree.
    if (accessor.paramCount(a) != accessor.paramCount(b)) {
        return false
    } else if (accessor.flagsOf(a) != accessor.flagsOf(b)) {
        return false
    } else if (accessor.kindOf(a) !== accessor.kindOf(b)) {
        return false
    } else if (!accessor.sameTarget(accessor.targetOf(a), accessor.targetOf(b))) {
        return false
    } else if (accessor.isSameRef(a, b)) {
        return true
    } else {
        val n = accessor.paramCount(a)
        for (i in 0 until n) {
            val param1 = accessor.paramAt(a, i)
            val param2 = accessor.paramAt(b, i)
            val isRef1 = accessor.isTypeRef(param1)
            val isRef2 = accessor.isTypeRef(param2)
            // Both parameters must be type refs or both must not be. A pair of type refs is
            // accepted without further comparison.
            if (isRef1 != isRef2) return false
            if (!isRef1) {
                if (accessor.paramValue(param1) != accessor.paramValue(param2)) return false
                val ct1 = accessor.classTypeOf(param1)!!
                val ct2 = accessor.classTypeOf(param2)!!
                // Recursing through isSameElement makes the comparison as deep as the nesting of
                // the parameters' class types.
                if (!isSameElement(accessor, ct1, ct2)) return false
            }
        }
        return true
    }
}

fun isSameElement(
    accessor: NodeAccessor,
    last: TypeRef,
    first: TypeRef
): Boolean {
    // Identical refs match at once. Otherwise both must resolve to node definitions, or both to
    // alias types; mixed or unresolved pairs are unequal.
    if (last === first) return true
    val nodeDefLast = accessor.nodeDefOf(last)
    val nodeDefFirst = accessor.nodeDefOf(first)
    if (nodeDefLast != null && nodeDefFirst != null) {
        return isSameNode(accessor, nodeDefLast, nodeDefFirst)
    }
    val aliasLast = accessor.aliasTypeOf(last)
    val aliasFirst = accessor.aliasTypeOf(first)
    if (aliasLast != null && aliasFirst != null) {
        val keyLast = accessor.aliasKeyOf(aliasLast)
        val keyFirst = accessor.aliasKeyOf(aliasFirst)
        // Aliases match only when both their key nodes and their value nodes match, and the value
        // check is skipped once the keys differ.
        return isSameNode(accessor, keyLast, keyFirst) &&
            isSameNode(accessor, accessor.aliasValueOf(aliasLast), accessor.aliasValueOf(aliasFirst))
    }
    return false
}

fun isSamePacked(a: Long, b: Long): Boolean {
    return a == b
}

fun pairOf(first: Any?, second: Any?): Pair2<Any?, Any?> {
    return Pair2(first, second)
}

fun getDragPosition(eventHolder: EventHolder): Long {
    val dragEvent = eventHolder.toAndroidDragEvent()
    // Raw float bits are packed with x high and y low, so readers must turn each half back with
    // Float.fromBits; x 1.0 and y 0.0 give 0x3F80000000000000.
    val floatXBits = dragEvent.getX().toRawBits()
    val floatYBits = dragEvent.getY().toRawBits()
    return floatXBits.toLong() shl 32 or
           (floatYBits.toLong() and 0xFFFFFFFFL)
}

/**
 * Albums appear in the order of their first song, and each song scans the albums built so far.
 */
fun groupByAlbum(list: ArrayList<Song>): ArrayList<Album> {
    val albums = ArrayList<Album>()
    for (item in list) {
        val albumId = item.albumId
        var matched = false
        for (album in albums) {
            if (album.songs.isEmpty()) {
                continue
            }
            // An album's id is read from its first song, so a song joins the first album whose
            // first song shares its albumId.
            if (album.songs.get(0).albumId != albumId) {
                continue
            }
            album.songs.add(item)
            matched = true
            break
        }
        if (!matched) {
            val newAlbum = Album()
            albums.add(newAlbum)
            newAlbum.songs.add(item)
        }
    }
    for (album in albums) {
        // Each album's songs are sorted in place with the comparator ComparatorFactory(1) builds;
        // the input list keeps its order.
        Collections.sort(album.songs, ComparatorFactory(1))
    }
    return albums
}
