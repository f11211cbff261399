/*
 * Shows the given text as an HTML page in the fragment's web view, with no base URL.
 */
package logs

class LoadLogHtmlCoroutine(
    private val fragment: LogsFragment,
    private val html: String
) {
    fun run() {
        val layoutWeb = fragment.binding.layoutWeb
        layoutWeb.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
}
