/*
 * Bundles many one-method callbacks into one class. classId chooses a branch in apply, invoke and
 * the single-value isValid, while the other interface methods ignore it. Most methods only
 * delegate to a library or helper call and keep no state beyond classId. The three static helpers
 * stand apart and build strings or fill a map from their arguments.
 */
package app.div.storage;

import app.ui.TextJoiner;

import V5.o_2;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.ViewGroup;

import com.applovin.impl.h5_2;
import com.applovin.impl.y2_2;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.internal.widget.tabs.DynamicCardHeightCalculator;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;
import com.yandex.div.storage.database.DatabaseOpenHelperProvider;

import events.Event;

import io.appmetrica.analytics.impl.G0_2;
import io.appmetrica.analytics.impl.Jd_2;
import io.appmetrica.analytics.impl.Sd_2;
import io.appmetrica.analytics.impl.bl;

import j7.d_2;
import j7.n_2;
import j7.t_2;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import app.mapping.ResultMapper;

import util.ListenerSet;

import yads.ln3;
import yads.mq0;
import yads.o73;
import yads.rq0;
import yads.wq;
import yads.xq;

public final class DivMultiHandler implements DatabaseOpenHelperProvider, o_2.a_2, ValueValidator, ListValidator, ResultMapper, Sd_2, d_2, ListenerSet.Event, HeightCalculatorFactory, rq0, wq {
    public final int classId;

    public DivMultiHandler(int classId) {
        this.classId = classId;
    }

    public DivMultiHandler(Event.Source obj, Object loginRequest, int i) {
        this.classId = i;
    }

    @Override // com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
    public final ViewPagerFixedSizeLayout.HeightCalculator getCardHeightCalculator(ViewGroup tabsLayout, HeightCalculatorFactory.MeasureTabHeightFn measureTabHeightFn, HeightCalculatorFactory.GetTabCountFn getTabCountFn) {
        // Returns a fresh calculator on each call, so two tabs layouts never share one.
        return new DynamicCardHeightCalculator(tabsLayout, measureTabHeightFn, getTabCountFn);
    }

    @Override // io.appmetrica.analytics.impl.Sd_2
    public final bl a(G0_2 event) {
        return Jd_2.b(event);
    }

    @Override // j7.d_2
    public final Object c(t_2 container) {
        n_2<ScheduledExecutorService> scheduledExecutor = ExecutorsRegistrar.a;
        // The result is the same INSTANCE whatever container is passed.
        return k7.o_2.INSTANCE;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.classId) {
            case 9:
                // Selects each transport context that has at least one event, with distinct
                // removing the duplicates the join produces. There are no placeholders, so the
                // argument array is empty. The cursor and a TextJoiner go to o_2.x, whose result
                // is cast to a List.
                return (List) o_2.x(((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new TextJoiner(10));
            default:
                return y2_2.t((h5_2) obj);
        }
    }

    @Override // yads.rq0
    public final mq0[] createExtractors_3() {
        return ln3.a();
    }

    @Override // yads.wq
    public final xq fromBundle(Bundle bundle) {
        return o73.a(bundle);
    }

    @Override
    public final void invoke(Object obj) {
        Event event = (Event) obj;
        switch (this.classId) {
            case 15:
                // getClass() has no effect beyond throwing NullPointerException on a null event,
                // and both branches do the same.
                event.getClass();
                break;
            default:
                event.getClass();
                break;
        }
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List list) {
        // Accepts any list with one or more items; an empty list fails.
        return list.size() >= 1;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        boolean valid;
        switch (this.classId) {
            case 1:
                valid = ((Long) obj).longValue() >= 0;
                break;
            case 2:
                valid = ((Long) obj).longValue() >= 0;
                break;
            case 3:
                valid = ((Long) obj).longValue() >= 0;
                break;
            case 4:
                // Closed range check: 0.0 and 1.0 pass, 1.01 fails, and NaN fails because both
                // comparisons are false.
                double dDoubleValue = ((Double) obj).doubleValue();
                valid = 0.0d <= dDoubleValue && dDoubleValue <= 1.0d;
                break;
            case 6:
                valid = ((Long) obj).longValue() >= 0;
                break;
            // Every classId other than 4 demands a non-negative Long: 0 passes and -1 fails. A
            // non-Long value throws ClassCastException on the cast.
            default:
                valid = ((Long) obj).longValue() >= 0;
                break;
        }
        return valid;
    }

    /**
     * Builds str, then j, then str2: join(5, "id=", ";") gives "id=5;".
     */
    public static String join(long j, String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(j);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Stores two keys. If str equals str2, the second put overwrites the first, leaving i2.
     */
    public static void putPair(int i, HashMap map, String str, int i2, String str2) {
        map.put(str, Integer.valueOf(i));
        map.put(str2, Integer.valueOf(i2));
    }

    /**
     * Appends in the order i, str, i2, str2: (3, 4, "x", "y") adds "3x4y".
     */
    public static void appendPair(int i, int i2, String str, String str2, StringBuilder sb) {
        sb.append(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
    }
}
