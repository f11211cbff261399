// Stand-in for a Ktor/Coil internal (renamed by the obfuscator): copying a byte channel to a file channel or an Okio sink, which can't be had here.
package app.div.mapping

import io.ktor.utils.io.ByteReadChannel
import java.nio.channels.FileChannel
import okio.BufferedSink

/**
 * Copies nothing, returns 0; Ktor copies up to limit.
 */
suspend fun ByteReadChannel.copyTo(channel: FileChannel, limit: Long): Long = 0L

suspend fun ByteReadChannel.copyTo(sink: BufferedSink, limit: Long): Long = 0L
