package app.ui

/**
 * Visibility state of a view.
 */
enum class VisibilityState {
    /**
     * Only two states; there is no intermediate state.
     */
    Shown,
    Hidden
}
