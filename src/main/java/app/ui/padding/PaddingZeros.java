/*
 * Lists three padding choices, named for one, two and three zeros.
 */
package app.ui.padding;

public enum PaddingZeros {
    PAD_ONE_ZERO,
    PAD_TWO_ZERO,
    PAD_THREE_ZERO
}
