// Stand-in for a library internal under a made-up name (ads/analytics SDK internals), which can't be had here: plain.
package app.ui;

import V5.o_2;

public class TextJoiner implements o_2.a_2 {
    public final int kind;

    public TextJoiner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) { return null; }
}
