/*
 * Shows the built-in sample presets in a searchable list and returns the chosen sample to the
 * hosting activity as a result. onViewCreated builds the adapter over a copy of the presets. It
 * then wires the search icon, title, clear button and text input to a second copy of the list, and
 * those listeners share one search-mode flag and one sort mode. It runs the filter once at the
 * end. The fragment never sets player or selectedIndex itself; stopPlayback only clears them, and
 * onPause calls it. onResume re-reads the preview-hiding flag and redraws the list only when that
 * flag changed.
 */
package app.player

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.BrowseActivity
import cynevex.djmixerplayer.remixsong.bassbooster.R
import app.models.MixerEvent
import app.media.SampleAdapter
import app.playback.AnalyticsHelper
import app.playback.ClearSearchClickListener
import app.playback.SearchFilters
import app.playback.SearchTextWatcher
import app.playback.ViewClickCallback
import app.clicks.MenuClickListener
import app.clicks.ScreenActionClickListener
import app.ui.getDefaultPresets
import kotlin.jvm.internal.Ref

open class AudioSamplesFragment : Fragment() {
    @JvmField var player: MediaPlayer? = null
    /**
     * -1 means no sample is selected; stopPlayback resets it to this value.
     */
    @JvmField var selectedIndex = -1
    @JvmField var adapter: SampleAdapter? = null
    var items: ArrayList<MixerEvent>? = null

    fun stopPlayback() {
        // stop and release each have their own try, so a stop that throws (for example, on a
        // player that never started) still lets release run.
        player?.apply { try { stop() } catch (_: Exception) {}; try { release() } catch (_: Exception) {} }
        player = null
        selectedIndex = -1
        // The list is redrawn only when a row was highlighted, which avoids a full rebind when
        // nothing was selected.
        adapter?.let { if (it.selectedPosition != -1) { it.selectedPosition = -1; it.notifyDataSetChanged() } }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sendResult(sample: MixerEvent) {
        AnalyticsHelper.trackEvent("sample_selected")
        val resultIntent = Intent().apply {
            // The path is an android.resource URI built from this package name and the sample's
            // resId. The album extra is always empty.
            putExtra("selected_music_path", "android.resource://${requireContext().packageName}/${sample.resId}")
            putExtra("selected_music_name", sample.name)
            putExtra("selected_music_album", "")
        }
        // The result must be set before finish() so that the caller receives RESULT_OK with these
        // extras.
        requireActivity().setResult(android.app.Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_audio_samples, container, false)

    override fun onPause() {
        super.onPause()
        stopPlayback()
    }
    override fun onResume() {
        super.onResume()
        // adapter stays null until onViewCreated has run, so a resume before that does nothing.
        adapter?.let { a ->
            val hidePreview = com.zipoapps.premiumhelper.d_2.a_2.a().d.i()
            if (a.hidePreview != hidePreview) {
                a.hidePreview = hidePreview
                a.notifyDataSetChanged()
            }
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsHelper.trackEvent("audio_samples_opened")
        val rv = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Uses two columns in landscape and one otherwise; the count is chosen once, when the view
        // is created.
        rv.layoutManager = GridLayoutManager(requireContext(), if(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 2 else 1)

        // This tells the adapter whether BrowseActivity is the host.
        val isFromBrowse = requireActivity() is BrowseActivity
        val samples = getDefaultPresets()
        val hidePreview = com.zipoapps.premiumhelper.d_2.a_2.a().d.i()

        val allItems = ArrayList(samples)
        items = allItems

        adapter = SampleAdapter(allItems, this, hidePreview, isFromBrowse)
        rv.adapter = adapter


        val searchContainer = view.findViewById<View>(R.id.searchContainer)

        val searchIcon: ImageView = searchContainer.findViewById(R.id.searchIcon)
        val titleText: TextView = searchContainer.findViewById(R.id.titleText)
        val clearButton: ImageView = searchContainer.findViewById(R.id.clearButton)
        val searchInputLayout: TextInputLayout = searchContainer.findViewById(R.id.searchInputLayout)
        val searchInput: TextInputEditText = searchContainer.findViewById(R.id.searchInput)

        // The search bar filters its own copy of the items
        val samplesList = ArrayList<Any?>(allItems)

        // The Ref wrappers let several listeners read and change the same flags. Search mode
        // starts as true, and hasUserText starts as false.
        val isSearchMode = Ref.BooleanRef()
        isSearchMode.element = true
        val hasUserText = Ref.BooleanRef()

        val sortMode = SampleSort.Mode()

        // adapter!! cannot fail here because adapter was assigned a few lines above.
        val clickCallback = ViewClickCallback(isSearchMode, titleText, searchIcon, searchInput, samplesList, adapter!!, sortMode)


        searchIcon.setOnClickListener(MenuClickListener(clickCallback, 9))


        titleText.setOnClickListener(ScreenActionClickListener(clickCallback, 8))

        clearButton.setOnClickListener(
            ClearSearchClickListener(
                hasUserText, searchInputLayout, searchContainer, clearButton, searchInput, samplesList, adapter!! ,sortMode ,isSearchMode
            ))

        searchInput.addTextChangedListener(SearchTextWatcher(searchInput, samplesList, adapter!!,sortMode, isSearchMode))

        // isSearchMode was just set to true, so the title starts as the search string and the icon
        // as the cancel drawable.
        titleText.text = if (isSearchMode.element) getString(R.string.search) else getString(R.string.amp_model)
        searchIcon.setImageResource(if (isSearchMode.element) R.drawable.ic_nav_cancel else R.drawable.vd_search)

        // Applies the filter once before any typing, using the current input and sort mode, so the
        // list starts in the same state that later edits produce.
        SearchFilters.applyFilter(searchInput, samplesList, adapter!!, sortMode, isSearchMode )

    }

}
