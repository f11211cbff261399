/*
 * A floating overlay that shows debug log entries from PremiumHelper's debugLogFlow, filtered by
 * source and by search text. The radio buttons set the source filter, the search box feeds a
 * debounced flow, and every path ends in refreshList, which rebuilds the list from the current log
 * value. While attached, the view listens to a LogController and collects the search flow, and
 * both are released on detach. Minimizing shrinks the overlay to its button by rewriting its
 * layout params, and expanding restores the stored size.
 */
package app.events2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.DebugModeBindings
import app.ui.actions.FrameRunnable
import app.ui.actions.UiTaskRunnable
import com.zipoapps.premiumhelper.PremiumHelper
import cynevex.djmixerplayer.remixsong.bassbooster.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@SuppressLint("ClickableViewAccessibility")
class DebugModeView(context: Context) : FrameLayout(context, null), DataChangeListener {
    val bindings: DebugModeBindings
    @JvmField val adapter: DebugLogAdapter = DebugLogAdapter()
    /**
     * Read by refreshList to choose the log category, and changed by the radio button listeners.
     */
    var filter: LogSource = LogSource.ANALYTICS
    /**
     * Written by SearchTextWatcher on every edit, and only collected while the view is attached.
     */
    val searchQuery: MutableStateFlow<String> = MutableStateFlow("")
    private var xOffset = 0f
    private var yOffset = 0f
    var visible = false
    var minimized = false
        /**
         * The new value is stored before the null check, so a change made before layout params
         * exist is kept but changes neither size nor visibility.
         */
        private set(value) {
            field = value
            val params = layoutParams ?: return
            if (minimized) {
                bindings.layout.visibility = View.GONE
                bindings.btnMinimize.text = "Expand"
                // Shrinks the overlay to the minimize button.
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                setBackgroundColor(Color.argb(200, 63, 81, 181))
            } else {
                bindings.layout.visibility = View.VISIBLE
                bindings.btnMinimize.text = "Collapse"
                // expandedWidth and expandedHeight start at 0, so they must be set before the
                // first expand to give a visible size.
                params.width = expandedWidth
                params.height = expandedHeight
                setBackgroundColor(Color.argb(200, 0, 0, 0))
                refreshList()
            }
            // Reassigning the params makes the view lay out again with the new size.
            layoutParams = params
        }
    var expandedWidth = 0
    var expandedHeight = 0
    internal var debugDataManager: LogController? = null
    /**
     * Holds the whole scope made in onAttachedToWindow, so cancelling it on detach stops the
     * search collection.
     */
    private var collectJob: CoroutineScope? = null

    init {
        // Inflated without attaching, then added by hand, so the root layout becomes the only
        // child of this frame.
        val view = LayoutInflater.from(context).inflate(R.layout.appclient_debug_mode, this, false)
        addView(view)

        // Each required view is looked up, and a missing one throws at once with its resource
        // name.
        val radioAds = ViewBindings.findChildViewById<RadioButton>(view, R.id.radio_ads) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.radio_ads)}")
        val radioAnalytics = ViewBindings.findChildViewById<RadioButton>(view, R.id.radio_analytics) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.radio_analytics)}")
        val btnClear = ViewBindings.findChildViewById<Button>(view, R.id.btn_clear) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btn_clear)}")
        val btnClose = ViewBindings.findChildViewById<Button>(view, R.id.btn_close) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btn_close)}")
        val radioNetwork = ViewBindings.findChildViewById<RadioButton>(view, R.id.radio_network) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.radio_network)}")
        val btnMinimize = ViewBindings.findChildViewById<Button>(view, R.id.btn_minimize) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btn_minimize)}")
        val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout)}")
        val etSearch = ViewBindings.findChildViewById<EditText>(view, R.id.et_search) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.et_search)}")
        // ll_flex and radio_group are only checked for presence and are not kept in the bindings.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_flex) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ll_flex)}")
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.list)}")
        ViewBindings.findChildViewById<RadioGroup>(view, R.id.radio_group) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.radio_group)}")

        bindings = DebugModeBindings(
            radioAds,
            radioAnalytics,
            btnClear,
            btnClose,
            radioNetwork,
            btnMinimize,
            layout,
            etSearch,
            list
        )
        setBackgroundColor(Color.argb(200, 0, 0, 0))
        isClickable = true
        isFocusable = true
        val layoutManager = LinearLayoutManager(context)
        list.layoutManager = layoutManager
        list.adapter = adapter
        btnMinimize.setOnClickListener(IndexedClickListener(this, 0))
        btnClear.setOnClickListener(SecondaryClickListener(this, 0))
        btnClose.setOnClickListener(ContextClickListener(this, context))
        radioAnalytics.setOnClickListener(RouterClickListener(this, 0))
        radioNetwork.setOnClickListener(ActionClickListener(this, 0))
        // ClickRouter with action 0 switches the filter to ads and refreshes the list.
        radioAds.setOnClickListener(ClickRouter(this, 0))
        etSearch.addTextChangedListener(SearchTextWatcher(this))
        // Touches on the frame itself go to the drag listener.
        setOnTouchListener(DragTouchListener(this))
    }

    fun show() {
        visibility = View.VISIBLE
        visible = true
        // Setting minimized always runs its setter, which restores the expanded size and
        // background when layout params exist.
        minimized = false
        if (!minimized) {
            refreshList()
        }
    }

    fun refreshList() {
        // Takes a snapshot of the flow's current value, so entries added later only appear after
        // another refresh.
        val log: DebugLog = PremiumHelper.getInstance().debugLogFlow.value
        val raw = when (filter) {
            LogSource.ANALYTICS -> log.entries.filter { it.category == LogCategory.ANALYTICS }.toList()
            LogSource.NETWORK -> log.entries.filter { it.category == LogCategory.NETWORK }.toList()
            LogSource.ADS -> log.entries.filter { it.category == LogCategory.ADS }.toList()
        }
        // The text is read straight from the field, not from searchQuery, so the debounce only
        // controls when the refresh happens.
        val query = bindings.txtSearch.text.toString().trim()
        // The match is case-sensitive and the query is trimmed, so " net " matches "network" but
        // not "Network", and an empty query keeps every entry.
        val filtered = raw.filter { it.title.contains(query, false) }
        adapter.submitList(filtered)
        bindings.list.post(FrameRunnable(this, 2))
    }

    @OptIn(FlowPreview::class)
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new scope is made on each attach, and the Main dispatcher keeps refreshList on the UI
        // thread.
        val cs = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        collectJob = cs
        cs.launch {
            // Fast typing of "abc" gives one refresh 300 ms after the last key, and because
            // distinctUntilChanged runs before trim, a change from "a" to "a " still refreshes.
            searchQuery.debounce(300L).distinctUntilChanged().map { it.trim() }.collectLatest {
                refreshList()
            }
        }
        // Updates arrive only when debugDataManager is set before the view is attached.
        debugDataManager?.addListener(this)
        if (!minimized) {
            refreshList()
        }
    }

    override fun onDataChanged() {
        // The update is posted to the view's queue instead of touching views inside the callback.
        post(UiTaskRunnable(this, 1))
    }

    override fun onDetachedFromWindow() {
        collectJob?.let { it.cancel(null) }
        collectJob = null
        // Mirrors the registration in onAttachedToWindow, so a detached view gets no more
        // callbacks.
        debugDataManager?.removeListener(this)
        super.onDetachedFromWindow()
    }

    companion object {
        @JvmStatic
        fun toggleMinimized(view: DebugModeView) {
            // The minimized setter is private, so this is the only way outside code can flip the
            // state.
            view.minimized = !view.minimized
        }
    }
}
