// Stand-in for an obfuscated Ktor internal (renamed by the obfuscator): a streaming HTTP response, which can't be had here.
package http

interface StreamingResponse {
    val method: Any?

    fun headers(): Any?

    fun body(): Body

    interface Body {
        fun channel(): Any?
    }
}
