/*
 * Arguments are untyped, so implementations cast them and box the number they return.
 */
package app.playback;

/**
 * A two-argument comparison whose result is a Number: negative, zero or positive as for
 * Comparator.compare.
 */
public interface ComparisonFunction {
    Object invoke(Object first, Object second);
}
