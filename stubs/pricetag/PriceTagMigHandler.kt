// Stand-in for the PremiumHelper library's price-tag handler, which can't be had here: shows or hides the paywall's
// price tags as the update says.
package pricetag

import android.view.View

object PriceTagMigHandler {
    @JvmStatic
    fun applyPriceTagVisibility(tags: List<View>, update: PriceTagUpdate) {
        tags.take(update.tagCount).forEachIndexed { i, tag ->
            tag.visibility = if (update.hiddenMask and (1 shl i) != 0) View.GONE else View.VISIBLE
        }
    }
}
