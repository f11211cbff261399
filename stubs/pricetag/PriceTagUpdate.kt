// Stand-in for the PremiumHelper library's price-tag update (obfuscated), which can't be had here: how many of the
// paywall's price tags it covers, and a bit set of those to hide (bit 0 the first tag handed over).
package pricetag

class PriceTagUpdate(val tagCount: Int, val hiddenMask: Int)
