/*
 * Gathers callbacks chosen by kind: Long and list validators, a consumer that releases a holder's
 * resource, an easing transform over a shared curve, and small string helpers. The extractor and
 * bundle factories each pick between two outside helpers, by kind 19 and kind 18 respectively. The
 * remaining methods forward directly.
 */
package app.parsing;

import android.os.Bundle;
import android.widget.TextView;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import io.appmetrica.analytics.impl.Ao;
import io.appmetrica.analytics.impl.yo;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.List;

import org.json.JSONObject;

import analytics.AnalyticsListener;
import common.PlaybackDetails;
import core.Receiver;
import easing.Easing;
import easing.EasingCurves;
import source.SourceList;
import util.Consumer;
import util.ListenerSet;

import yads.af_2;
import yads.cm1;
import yads.dw0;
import yads.kb0;
import yads.mn0;
import yads.mq0;
import yads.nf1;
import yads.p63;
import yads.re_2;
import yads.rq0;
import yads.wq;
import yads.xq;

public final class MixedValidator implements ValueValidator, ListValidator, Receiver,
        com.vungle.ads.internal.util.e_2.a_2, Ao, Easing, ListenerSet.Event, Consumer, wq, rq0, nf1, mn0 {
    public final int kind;

    @Override
    public final JSONObject a(JSONObject json, JSONObject json2) {
        return yo.a(json, json2);
    }

    @Override
    public final void accept(Object obj) {
        ((SourceList.Holder) obj).resource.release();
    }

    @Override
    public final mq0[] createExtractors_3() {
        // Kind 19 uses its own extractor set, and any other kind uses the default.
        switch (this.kind) {
            case 19:
                return yads.f0_2.a();
            default:
                return re_2.a();
        }
    }

    @Override
    public final double transform(double v) {
        // Evaluates the shared EasingCurves.curve at v, so changing that field changes the result
        // for every instance.
        return EasingCurves.evaluate(EasingCurves.curve, v);
    }

    @Override
    public final xq fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 18:
                return cm1.a(bundle);
            default:
                return p63.a(bundle);
        }
    }

    @Override
    public final void a(Object value, dw0 callback) {
        kb0.a((af_2) value, callback);
    }

    @Override
    public final boolean isValid(Object v) {
        // Every branch requires a non-negative Long whatever the kind: 0 passes, -1 fails, and
        // null throws on unboxing.
        Long v1 = (Long) v;
        if (kind == 0) {
            return v1 >= 0L;
        } else if (kind == 1) {
            return v1 >= 0L;
        } else if (kind == 2) {
            return v1 >= 0L;
        } else if (kind == 4) {
            return v1 >= 0L;
        } else {
            return v1 >= 0L;
        }
    }

    @Override
    public final boolean isValid(List list) {
        // Kind 3 needs at least two elements, so a one-element list fails. Other kinds need one.
        switch (this.kind) {
            case 3:
                return list.size() >= 2;
            default:
                return list.size() >= 1;
        }
    }

    public MixedValidator(int kind) {
        this.kind = kind;
    }

    public static String concat(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    @Override
    public final ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        return com.vungle.ads.internal.util.e_2.a(inputStream);
    }

    /**
     * Example: [1, 2] with suffix ";" gives "[1, 2];", appended after any text sb already held.
     */
    public static String listToStringBuilder(StringBuilder sb, List list, String suffix) {
        sb.append(list);
        sb.append(suffix);
        return sb.toString();
    }

    public static boolean equal(TextView tv, String str) {
        // Compares str against the current text, and a null str throws NullPointerException.
        return str.equals(tv.getText().toString());
    }

    /**
     * The number comes after str: (7, "id=", empty builder) gives "id=7", and sb is changed in
     * place.
     */
    public static String concat(int i, String str, StringBuilder sb) {
        sb.append(str);
        sb.append(i);
        return sb.toString();
    }

    @Override
    public void invoke(Object listener) {
        // Only checks the listener for null
        ((AnalyticsListener) listener).getClass();
    }

    public MixedValidator(AnalyticsListener.EventInfo eventInfo, PlaybackDetails details) {
        // The arguments are dropped, and kind becomes 16, which isValid and fromBundle treat like
        // the defaults.
        this.kind = 16;
    }
}
