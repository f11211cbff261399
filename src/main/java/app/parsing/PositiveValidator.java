/*
 * Bundles several unrelated single-method implementations in one class, with the kind field
 * choosing the behavior where a method has variants. It covers list-size and non-negative value
 * validation, a signed encoded-to-linear sRGB curve, extractor factories, window-insets handling
 * and a listener type check. The static helpers build hashes, strings and log messages, or store a
 * timestamp, and use no instance state.
 */
package app.parsing;

import android.os.Bundle;
import android.view.View;

import app.analytics.PlaybackAnalyticsListener;
import app.collect.ArrayFrozenList;
import app.collect.FrozenList;
import app.colorspace.DoubleTransform;
import app.extractor.ExtractorSource;
import app.extractor.MediaExtractor;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import app.media.ListenerGroup;
import app.media.MediaLog;
import app.media.TimeOffsetAdjuster;
import app.resolve.Resolver;
import app.subtitle.SubtitleDecoding;
import app.ts.PayloadReaders;
import app.ts.TransportStreamExtractor;

import com.google.android.gms.ads.internal.zzt;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.ArrayList;
import java.util.List;

import yads.cl2;
import yads.ey0;
import yads.mq0;
import yads.rq0;

public final class PositiveValidator implements ListValidator, ValueValidator, DoubleTransform, ExtractorSource, ListenerGroup.Event, rq0, OnApplyWindowInsetsListener {
    public final int kind;

    /**
     * Adds the seed before multiplying, so an empty list (hash 1) with seed 0 and prime 31 gives
     * 31; large products wrap on int overflow.
     */
    public static int hashListWithSeed(int seed, int prime, List list) {
        return (list.hashCode() + seed) * prime;
    }

    public static int hashBoolWithSeed(int seed, int prime, boolean value) {
        return (Boolean.hashCode(value) + seed) * prime;
    }

    /**
     * The index counts back from the end: 1 returns the last item, while 0 or a value above size
     * throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int index, ArrayList items) {
        return items.get(items.size() - index);
    }

    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Appends the four strings in argument order and returns the builder's whole content,
     * including anything it held before.
     */
    public static String appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    public static void logIntMessage(int magnitude, String prefix, String tag) {
        // The number follows the prefix, so magnitude 5 with prefix "count=" logs "count=5" under
        // the given tag.
        MediaLog.logMessage(tag, new StringBuilder(prefix).append(magnitude).toString());
    }

    public static void putCurrentTime(Bundle outState, String key) {
        // Stores the current time in milliseconds from zzt.zzk() under the key, overwriting any
        // earlier value.
        outState.putLong(key, zzt.zzk().currentTimeMillis());
    }

    public PositiveValidator(PlaybackAnalyticsListener.EventContext eventContext, Resolver resolver) {
        // Ignores both arguments and fixes kind at 15, which every switch here handles in its
        // default case.
        this.kind = 15;
    }

    public PositiveValidator(int i) {
        this.kind = i;
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackAnalyticsListener) listener).getClass();
    }

    @Override
    public boolean isValid(List items) {
        // Kind 0 accepts one or more items; every other kind needs at least two, so an empty list
        // fails for all kinds.
        switch (this.kind) {
            case 0:
                return items.size() >= 1;
            default:
                return items.size() >= 2;
        }
    }

    @Override
    public boolean isValid(Object input) {
        // Every kind accepts zero and above; kind 4 expects a Double and all others a Long, and
        // input of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 1:
                return (Long) input >= 0;
            case 2:
                return (Long) input >= 0;
            case 4:
                return (Double) input >= 0.0d;
            case 5:
                return (Long) input >= 0;
            default:
                return (Long) input >= 0;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return ey0.b(view, insets);
    }

    // sRGB curve from encoded to linear value, keeping the sign
    @Override
    public double transform(double d) {
        double abs = d < 0.0d ? -d : d;
        // For 0.5 the power branch gives about 0.214, and -0.5 gives about -0.214; magnitudes
        // below 0.04045 use the linear slope instead.
        return Math.copySign(abs >= 0.04045d ? Math.pow((0.9478672985781991d * abs) + 0.05213270142180095d, 2.4d) : abs * 0.07739938080495357d, d);
    }

    @Override
    public MediaExtractor[] createExtractors() {
        SubtitleDecoding.Factory parserFactory = SubtitleDecoding.Factory.DEFAULT;
        TimeOffsetAdjuster adjuster = new TimeOffsetAdjuster(0L);
        FrozenList.Cursor cursor = FrozenList.DEFAULT_CURSOR;
        ArrayFrozenList defaultList = ArrayFrozenList.DEFAULT;
        // The payload readers are built over the default frozen list.
        PayloadReaders payloadReaders = new PayloadReaders(defaultList);
        // Returns a single transport-stream extractor built with first argument 1, the default
        // subtitle parser factory and a time adjuster starting at offset 0.
        return new MediaExtractor[]{new TransportStreamExtractor(1, parserFactory, adjuster, payloadReaders)};
    }

    @Override
    public mq0[] createExtractors_3() {
        return cl2.a();
    }
}
