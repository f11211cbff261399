/*
 * Gathers callbacks chosen by kind: a four-character frame id matcher, a mapper that turns unset
 * times into 0, a factory that yields one StreamExtractor, and Long validators. The other methods
 * forward to outside helpers.
 */
package app.parsing;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zziaw;
import com.google.android.gms.internal.measurement.zzlm;
import com.yandex.div.internal.parser.ValueValidator;

import analytics.AnalyticsListener;
import extractor.Extractor;
import extractor.ExtractorFactory;
import formats.StreamExtractor;
import mapping.Mapper;
import metadata.FrameDecoder;
import source.LoadData;
import timeline.TimedEntry;
import util.ListenerSet;

import yads.iz;
import yads.mq0;
import yads.mx;
import yads.ok0;
import yads.rq0;
import yads.wq;
import yads.xq;
import yads.zc0;

public final class LongRangeValidator implements ValueValidator, FrameDecoder.FramePredicate, Mapper, ExtractorFactory,
        ListenerSet.Event, rq0, wq, iz {
    /**
     * Read only by isValid here.
     */
    public final int kind;

    // Matches the "COMM" and "MLLT" frame ids
    @Override
    public final boolean matches(int format, int s1, int s2, int s3, int s4) {
        // The chars are compared as codes: 67 'C', 79 'O', 77 'M', 76 'L', 84 'T'. When format is
        // 2 the fourth char is not checked, so any COM? or MLL? id matches.
        return (s1 == 67 && s2 == 79 && s3 == 77 && (s4 == 77 || format == 2))
                || (s1 == 77 && s2 == 76 && s3 == 76 && (s4 == 84 || format == 2));
    }
    @Override
    public final void accept(Object obj) {
        zc0.a(3, (ok0) obj);
    }

    @Override
    public final Object apply(Object obj) {
        // Returns a boxed Long either way, so 5 maps to 5L and the unset marker maps to 0L.
        long timeUs = ((TimedEntry) obj).timeUs;
        // -9223372036854775807L marks an unset time
        return timeUs == -9223372036854775807L ? 0L : Long.valueOf(timeUs);
    }

    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[]{new StreamExtractor()};
    }

    public LongRangeValidator(int kind) {
        this.kind = kind;
    }

    /**
     * The arguments are dropped, and kind becomes 12, which isValid treats as needing a positive
     * value.
     */
    public LongRangeValidator(AnalyticsListener.EventInfo eventInfo, LoadData loadData) {
        this.kind = 12;
    }

    public static String concat(char suffix, String a, String b) {
        // The char goes last: ('x', "a", "b") gives "abx".
        return new StringBuilder(a).append(b).append(suffix).toString();
    }

    public static int sum(int base, int a, int b) {
        // Adds a and b to the helper's result for base.
        return zziaw.zzA(base) + a + b;
    }

    public static int sumLite(int base, int a, int b) {
        return zzlm.zzz(base) + a + b;
    }

    @Override
    public final mq0[] createExtractors_3() {
        return yads.i0_2.a();
    }

    @Override
    public final xq fromBundle(Bundle bundle) {
        return mx.a(bundle);
    }

    @Override
    public final void invoke(Object obj) {
        // Only checks the listener for null
        ((AnalyticsListener) obj).getClass();
    }

    @Override
    public final boolean isValid(Object v) {
        // Kind 3 and any kind outside 0 to 5, including 12, need a strictly positive value. Kinds
        // 0 to 2, 4 and 5 accept zero. A null value throws on unboxing.
        Long v1 = (Long) v;
        if (kind == 0) {
            return v1 >= 0L;
        } else if (kind == 1) {
            return v1 >= 0L;
        } else if (kind == 2) {
            return v1 >= 0L;
        } else if (kind == 3) {
            return v1 > 0L;
        } else if (kind == 4) {
            return v1 >= 0L;
        } else if (kind == 5) {
            return v1 >= 0L;
        } else {
            return v1 > 0L;
        }
    }
}
