package rating;

/**
 * Marks a screen; it declares no methods.
 */
public interface RateBarDialog {
}
