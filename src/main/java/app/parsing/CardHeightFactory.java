/*
 * Bundles small callbacks whose behavior is picked by the kind field. The validators accept
 * non-negative Longs, or non-negative Doubles for kind 3, and non-empty lists. apply picks one of
 * two transforms depending on whether kind is 8. The other methods forward to outside helpers
 * whatever the kind.
 */
package app.parsing;

import android.os.Bundle;
import android.view.ViewGroup;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;
import com.yandex.div.internal.widget.tabs.MaxCardHeightCalculator;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;

import io.appmetrica.analytics.impl.bl;

import java.util.List;

import analytics.AnalyticsListener;
import arch.Transform;
import support.Dispatcher;
import util.ListenerSet;

import yads.fm1;
import yads.mq0;
import yads.rq0;
import yads.tv0;
import yads.wq;
import yads.xq;

public final class CardHeightFactory implements ValueValidator,
        ListValidator,
        Transform,
        io.appmetrica.analytics.impl.Sd_2,
        io.appmetrica.analytics.impl.j6_2,
        Dispatcher.Handler, ListenerSet.Event,
        HeightCalculatorFactory, wq, rq0 {
    /**
     * Fixed at construction, and selects the switch branch in apply and isValid.
     */
    public final int kind;

    @Override
    public final bl a(io.appmetrica.analytics.impl.G0_2 g0) {
        return io.appmetrica.analytics.impl.Jd_2.a(g0);
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 8 takes the second transform, and every other kind falls to the default.
        switch (this.kind) {
            default -> {
                return com.applovin.impl.y2_2.u((com.applovin.impl.h5_2) obj);
            }
            case 8 -> {
                return com.applovin.impl.sdk.ad.b_2.t((com.applovin.impl.h5_2) obj);
            }
        }
    }

    @Override
    public final boolean a(Throwable e) {
        return io.appmetrica.analytics.impl.g2_2.a(e);
    }

    @Override
    public final mq0[] createExtractors_3() {
        return tv0.a();
    }

    public CardHeightFactory(int kind) {
        this.kind = kind;
    }

    /**
     * A null string appends the text "null".
     */
    public static StringBuilder string(final String obj) {
        return new StringBuilder().append(obj);
    }

    /**
     * Neither argument is stored, and kind becomes 13.
     */
    public CardHeightFactory(final AnalyticsListener.EventInfo eventInfo, final long n) {
        this.kind = 13;
    }

    @Override
    public final boolean isValid(final Object o) {
        // Kind 3 expects a Double and every other kind a Long. The wrong box type throws
        // ClassCastException, and null throws on unboxing. Zero passes and -1 fails.
        switch (this.kind) {
            default: {
                return (Long) o >= 0L;
            }
            case 3: {
                return (Double) o >= 0.0;
            }
        }
    }

    @Override
    public final void invoke(final Object o) {
        // Both branches only cast and dereference the listener, so null throws
        // NullPointerException.
        switch (this.kind) {
            default: {
                final AnalyticsListener listener = (AnalyticsListener) o;
                listener.getClass();
                return;
            }
            case 13: {
                final AnalyticsListener listener = (AnalyticsListener) o;
                listener.getClass();
                return;
            }
        }
    }

    @Override
    public final ViewPagerFixedSizeLayout.HeightCalculator getCardHeightCalculator(final ViewGroup group, final HeightCalculatorFactory.MeasureTabHeightFn measureTabHeightFn, final HeightCalculatorFactory.GetTabCountFn getTabCountFn) {
        // Each call builds a fresh calculator from the given group and callbacks.
        return new MaxCardHeightCalculator(group, measureTabHeightFn, getTabCountFn);
    }

    /**
     * Only kind 14 is kept, and the event info is dropped.
     */
    public CardHeightFactory(final AnalyticsListener.EventInfo eventInfo) {
        this.kind = 14;
    }

    @Override
    public final xq fromBundle(final Bundle bundle) {
        return fm1.a(bundle);
    }

    @Override
    public final boolean isValid(final List list) {
        return switch (this.kind) {
            // Ignores kind: an empty list fails, and a list with one element or more passes.
            default -> list.size() >= 1;
        };
    }
}
