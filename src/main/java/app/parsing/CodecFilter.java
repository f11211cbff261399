/*
 * Combines several callbacks whose branch is chosen by kind: a codec scorer, an extractor factory
 * that yields one ContainerExtractor, range validators for Longs, fractions and strings, and a
 * list validator that requires at least one element. The rest forward to outside helpers.
 * fromBundle chooses between two of them depending on whether kind is 16.
 */
package app.parsing;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zziaw;
import com.google.android.gms.internal.play_billing.zzby;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

import analytics.AnalyticsListener;
import arch.Transform;
import codec.CodecInfo;
import codec.CodecSelector;
import extractor.Extractor;
import extractor.ExtractorFactory;
import formats.ContainerExtractor;
import util.ListenerSet;
import util.Platform;

import yads.iz;
import yads.jm1;
import yads.mx0;
import yads.ok0;
import yads.wq;
import yads.xq;

public final class CodecFilter implements ListValidator, ValueValidator, Transform, ExtractorFactory,
        ListenerSet.Event, CodecSelector.Scorer, wq, iz {
    /**
     * Set once in either constructor, and read by the switches in score, fromBundle, invoke and
     * isValid.
     */
    public final int kind;

    @Override
    public final void accept(Object obj) {
        ((ok0) obj).b();
    }

    @Override
    public final Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.D((com.applovin.impl.h5_2) obj);
    }

    // Prefers software codecs; the raw MTK audio decoder is rejected before API 26
    @Override
    public final int score(final Object obj) {
        final CodecInfo codec = (CodecInfo) obj;
        return switch (this.kind) {
            default -> {
                if (codec.name.startsWith("OMX.google") || codec.name.startsWith("c2.android")) {
                    yield 1;
                }
                // Example: OMX.google.aac.decoder scores 1, and OMX.MTK.AUDIO.DECODER.RAW scores
                // -1 below API 26 and 0 from 26 on. Any other name scores 0.
                yield (Platform.sdkInt >= 26 || !codec.name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
            }
        };
    }

    @Override
    public final Extractor[] createExtractors() {
        // Returns a new array holding a new extractor on every call, so callers never share
        // instances.
        return new Extractor[]{new ContainerExtractor()};
    }

    @Override
    public final xq fromBundle(Bundle bundle) {
        return switch (this.kind) {
            default -> mx0.a(bundle);
            case 16 -> jm1.a(bundle);
        };
    }

    public CodecFilter(int kind) {
        this.kind = kind;
    }


    public static int onSize(int size, int value, int offset) {
        return zzby.zzw(size) + value + offset;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            default -> {
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.getClass();
            }
        }
    }

    public static int sum(int value, int base, int offset, int extra) {
        return zziaw.zzA(value) + base + offset + extra;
    }

    @Override
    public final boolean isValid(Object obj) {
        // Kinds 1 and 5 allow zero, and kinds 3 and 7 need a strictly positive value. Kinds 4 and
        // 6 need a Double in [0, 1] inclusive, so 0.5 passes and 1.01 fails. Any other kind treats
        // the value as a String for the JSON helper.
        return switch (this.kind) {
            case 1 -> (Long) obj >= 0L;
            case 3 -> (Long) obj > 0L;
            case 4 -> {
                double fraction = (Double) obj;
                yield fraction >= 0.0 && fraction <= 1.0;
            }
            case 5 -> (Long) obj >= 0L;
            case 6 -> {
                double fraction = (Double) obj;
                yield fraction >= 0.0 && fraction <= 1.0;
            }
            case 7 -> (Long) obj > 0L;
            default -> JsonFieldParser.a((String) obj);
        };
    }

    /**
     * Only kind is kept, and the event info and payload are dropped.
     */
    public CodecFilter(AnalyticsListener.EventInfo eventInfo, Object payload, int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isValid(List list) {
        return switch (this.kind) {
            // Whatever the kind, a list needs at least one element.
            default -> list.size() >= 1;
        };
    }
}
