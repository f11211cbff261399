// Stand-in for a kotlinx.coroutines internal API (renamed by the obfuscator): a job completed by hand.
package app.div.mapping

interface CompletableJob : Job {
    fun complete(): Boolean
}
