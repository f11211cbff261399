// Stand-in for an obfuscated Ktor internal (renamed by the obfuscator): a buffered HTTP response, which can't be had here.
package http

class BufferedResponse(@JvmField val method: Any?, @JvmField val headers: Any?, @JvmField val body: StreamingResponse.Body, @JvmField val bytes: ByteArray)
