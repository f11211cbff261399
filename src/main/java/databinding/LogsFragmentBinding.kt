package databinding

import android.webkit.WebView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** Views of layout logs_fragment, found once when the fragment's view is created. */
class LogsFragmentBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnBackLogs: ImageView,
    @JvmField val ivShareLog: ImageView,
    @JvmField val logsOpenLayout: ConstraintLayout,
    @JvmField val layoutWeb: WebView,
    @JvmField val rvLogs: RecyclerView
)
