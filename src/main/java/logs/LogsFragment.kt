/*
 * Builds the log screen's view binding by hand and starts loading the log list. onCreateView
 * inflates the layout and looks up each required child in turn, failing with the resource name of
 * the first one missing. binding is assigned only on success, so every class in this package that
 * reads it relies on onCreateView having returned. onViewCreated then starts SetupLogsCoroutine on
 * the IO dispatcher, which switches to the main thread to fill the recycler view.
 */
package logs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import databinding.LogsFragmentBinding
import cynevex.djmixerplayer.remixsong.bassbooster.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogsFragment : Fragment() {
    /**
     * Reading this before onCreateView succeeds throws, as it is lateinit.
     */
    lateinit var binding: LogsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.logs_fragment, container, false)

        // Every required child view must be present; otherwise report the missing one by name
        var missingId = R.id.btn_back_logs
        val btnBackLogs = view.findViewById<ImageView>(R.id.btn_back_logs)
        if (btnBackLogs != null) {
            missingId = R.id.iv_share_log
            val ivShareLog = view.findViewById<ImageView>(R.id.iv_share_log)
            if (ivShareLog != null) {
                missingId = R.id.logs_open_layout
                val logsOpenLayout = view.findViewById<ConstraintLayout>(R.id.logs_open_layout)
                if (logsOpenLayout != null) {
                    missingId = R.id.layout_web
                    val layoutWeb = view.findViewById<WebView>(R.id.layout_web)
                    if (layoutWeb != null) {
                        missingId = R.id.rv_logs
                        val rvLogs = view.findViewById<RecyclerView>(R.id.rv_logs)
                        if (rvLogs != null) {
                            missingId = R.id.toolbar_logs
                            // The toolbar is required to exist but is not kept in the binding.
                            if (view.findViewById<ConstraintLayout>(R.id.toolbar_logs) != null) {
                                // The root must itself be a ConstraintLayout; any other root type
                                // throws ClassCastException here.
                                val root = view as ConstraintLayout
                                binding = LogsFragmentBinding(root, btnBackLogs, ivShareLog, logsOpenLayout, layoutWeb, rvLogs)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs are only loaded while the fragment has a context
        val ctx = context
        if (ctx == null) return

        // Launched in the fragment's lifecycle scope, so the load is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            SetupLogsCoroutine(ctx, this@LogsFragment).run()
        }
    }
}
