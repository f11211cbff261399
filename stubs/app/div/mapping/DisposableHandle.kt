// Stand-in for a kotlinx.coroutines internal API (renamed by the obfuscator): the handle of an installed completion handler.
package app.div.mapping

interface DisposableHandle
