package app.search;

import com.google.android.material.search.SearchBar;

/**
 * Helper for applying horizontal handwriting bounds offsets to a {@link SearchBar}.
 */
public final class HandwritingOffsets {
  public static void applyHandwritingOffsets(
      SearchBar searchBar, float leftOffsetPx, float rightOffsetPx) {
    // Only the left and right bounds are offset; top and bottom stay at zero.
    searchBar.setHandwritingBoundsOffsets(leftOffsetPx, 0.0F, rightOffsetPx, 0.0F);
  }
}
