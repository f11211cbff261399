/*
 * Each file becomes a LogInfo holding its name and absolute path.
 */
package logs

import android.content.Context
import models.LogInfo
import java.io.File

/** The log files kept in the app's "logs" folder, newest first; none while the folder is absent. */
fun loadLogFiles(context: Context): List<LogInfo> {
    // listFiles gives null when the folder is missing or unreadable; the filter leaves out
    // subfolders.
    val files = File(context.filesDir, "logs").listFiles { file -> file.isFile } ?: return emptyList()
    return files.sortedByDescending { it.lastModified() }.map { LogInfo(it.name, it.absolutePath) }
}
