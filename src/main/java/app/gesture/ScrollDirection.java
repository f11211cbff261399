package app.gesture;

/**
 * Represents a scrolling direction.
 * <p>
 * - {@link #STOP}: Not scrolling.
 * - {@link #UP}: Scrolling upwards.
 * - {@link #DOWN}: Scrolling downwards.
 * </p>
 */
public enum ScrollDirection {
    /** Not scrolling in any direction. */
    STOP,

    /** Scrolling upwards. */
    UP,

    /** Scrolling downwards. */
    DOWN
}
