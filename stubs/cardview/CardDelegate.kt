// Stand-in for an obfuscated androidx.cardview internal (package-private there): CardViewDelegate, which can't be had here.
package cardview

import androidx.cardview.widget.CardView

interface CardDelegate {
    val cardBackground: Any?

    val cardView: CardView

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int)
}
