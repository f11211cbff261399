// Stand-in for an easing curve interface (a library internal under a made-up name), which can't be had here.
// Its implementers name different forms of transform, so each is a default one.
package easing;

public interface Easing {
    default double transform(double v) {
        return v;
    }

    default float transform(float v) {
        return v;
    }
}
