/*
 * Reads a log file and shows its text in the fragment's web view. run reads the file at
 * logInfo.path on the caller's dispatcher, then switches to the main dispatcher to hand the text
 * to LoadLogHtmlCoroutine, so it must be called from a coroutine.
 */
package logs

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.LogInfo

class OpenLogCoroutine(
    private val fragment: LogsFragment,
    private val logInfo: LogInfo
) {
    suspend fun run() {
        val logPath: String = logInfo.path

        // If the fragment has no context (detached), the log is shown empty and no file is read
        val logText = if (fragment.context == null) {
            ""
        } else {
            readLog(logPath)
        }

        withContext(Dispatchers.Main) {
            LoadLogHtmlCoroutine(fragment, logText).run()
        }
    }

    /**
     * Lines are joined with no separator, so line breaks are lost; a missing or unreadable file
     * prints a stack trace and returns whatever was read before the failure, possibly an empty
     * string.
     */
    private fun readLog(filePath: String): String {
        val logFile = File(filePath)
        val stringBuilder = StringBuilder()
        try {
            BufferedReader(FileReader(logFile)).use { bufferedReader ->
                while (true) {
                    val readLine = bufferedReader.readLine() ?: break
                    stringBuilder.append(readLine)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }
}
