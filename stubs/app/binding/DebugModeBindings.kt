// Stand-in for the PremiumHelper library's debug-overlay view binding, which can't be had here.
package app.binding

import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class DebugModeBindings(
    val radioAds: RadioButton,
    val radioAnalytics: RadioButton,
    val btnClear: Button,
    val btnClose: Button,
    val radioNetwork: RadioButton,
    val btnMinimize: Button,
    val layout: ConstraintLayout,
    val txtSearch: EditText,
    val list: RecyclerView
)
