// Stand-in for a kotlinx.coroutines internal (renamed by the obfuscator): a plain job with an optional parent, which can't be had here.
package app.div.mapping

/**
 * Implements no Job, unlike kotlinx.coroutines' JobImpl.
 */
class JobImpl(parent: Job?)
