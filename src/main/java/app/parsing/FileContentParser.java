/*
 * Gathers callbacks selected by kind. The longest is a JSON reader that turns an object with a
 * filename and Base64 contents into a FileEntry. A bitmap decoder wraps parse and IO failures in
 * ImageDecoderException, a transition notifier reports cancellation, and the validators check Long
 * ranges or fractions in [0, 1]. The rest forward to outside helpers.
 */
package app.parsing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;

import com.google.android.gms.internal.ads.zzee;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.yandex.div.histogram.HistogramFilter;
import com.yandex.div.internal.parser.ValueValidator;

import java.io.IOException;

import analytics.AnalyticsListener;
import arch.Transform;
import bitmap.BitmapUtil;
import common.ParserException;
import common.PlaybackState;
import components.ComponentContainer;
import components.ComponentFactory;
import decoder.ImageDecoderException;
import images.BitmapDecoder;
import insets.InsetsInfo;
import insets.InsetsListener;
import json.JsonDecoders;
import mapping.Mapper;
import media.MediaEntry;
import report.FileEntry;
import text.Strings;
import transition.Transition;
import util.ListenerSet;

import yads.h73;
import yads.ik1;
import yads.vk1;
import yads.wk1;
import yads.wq;
import yads.xq;
import yads.yl1;

public final class FileContentParser
        implements ValueValidator, ComponentFactory, Transition.ListenerNotifier, Mapper, Transform, InsetsListener,
        BitmapDecoder, ListenerSet.Event, JsonDecoders.ObjectReader, HistogramFilter, wq, vk1 {
    /**
     * Fixed at construction, and selects the branches in apply, fromBundle, invoke and isValid.
     */
    public final int kind;

    @Override
    public final int a(Object obj) {
        return wk1.a((ik1) obj);
    }

    @Override
    public final Object apply(Object obj) {
        return switch (this.kind) {
            // Kind 10 returns the input unchanged after the cast, and other kinds use the outside
            // transform.
            case 10 -> (MediaEntry) obj;
            default -> com.applovin.impl.sdk.ad.b_2.N((com.applovin.impl.h5_2) obj);
        };
    }

    public FileContentParser(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Expects the reader to be at the start of an object, since beginObject throws otherwise.
        jsonReader.beginObject();
        String filename = null;
        byte[] contents = null;
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            name.getClass();
            if (name.equals("filename")) {
                filename = jsonReader.nextString();
                if (filename == null) {
                    throw new NullPointerException("Null filename");
                }
            } else if (name.equals("contents")) {
                // Decodes with NO_WRAP, and malformed Base64 makes Base64.decode throw
                // IllegalArgumentException.
                contents = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                if (contents == null) {
                    throw new NullPointerException("Null contents");
                }
            } else {
                // Unknown fields, including nested objects, are skipped, so extra keys don't break
                // parsing.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();

        // A duplicated key keeps its last value. A missing key is only noticed after the whole
        // object has been consumed.
        if (filename == null || contents == null) {
            StringBuilder sb = new StringBuilder();

            if (filename == null) sb.append(" filename");
            if (contents == null) sb.append(" contents");

            // sb lists each missing name with a leading space, for example " filename contents"
            // when both are absent.
            throw new IllegalStateException(Strings.concat("Missing required properties:", sb));
        }

        return new FileEntry(filename, contents);
    }

    public static int digitCountPlus(int a, int b) {
        // Example: (1234, 2) gives 4 + 2 = 6, and a negative a counts its minus sign.
        return String.valueOf(a).length() + b;
    }

    @Override
    public final Object create(ComponentContainer container) {
        return FirebaseInstallationsRegistrar.a(container);
    }

    @Override
    public final void dispatch(Transition.TransitionListener listener, Transition transition, boolean flag) {
        listener.onTransitionCancel(transition);
    }

    /**
     * Appends str and then a, and passes the whole builder text to the logging helper under tag.
     */
    public static void log(StringBuilder sb, String str, int a, String tag) {
        sb.append(str);
        sb.append(a);
        zzee.zzc(tag, sb.toString());
    }

    @Override
    public final InsetsInfo onApplyInsets(View view, InsetsInfo insets) {
        return com.vungle.ads.internal.ui.a_2.a(view, insets);
    }

    public Bitmap decode(int length, byte[] data) throws ImageDecoderException {
        try {
            return BitmapUtil.decode(length, data);
        } catch (ParserException e) {
            // The message records both data.length and length, so a mismatch between them is
            // visible.
            throw new ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = " + data.length
                    + ", input length = " + length + ")", e);
        } catch (IOException e) {
            throw new ImageDecoderException(e);
        }
    }

    @Override
    public final boolean report(final String s) {
        return HistogramFilter.Companion.a(s);
    }

    @Override
    public final xq fromBundle(final Bundle bundle) {
        // Kinds 20 and 21 pick their own helpers, and every other kind, including 16, uses the
        // default.
        return switch (this.kind) {
            case 20 -> yads.e6_2.a(bundle);
            case 21 -> h73.a(bundle);
            default -> yl1.a(bundle);
        };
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

    /**
     * The arguments are dropped, and kind becomes 16.
     */
    public FileContentParser(final AnalyticsListener.EventInfo eventInfo, final PlaybackState state) {
        this.kind = 16;
    }

    @Override
    public final boolean isValid(Object v) {
        // Kinds 0, 4, 5 and 6 accept zero, and kind 2 needs a strictly positive value. Any other
        // kind expects a Double in [0, 1], so 1.0 passes. NaN also passes, since both comparisons
        // are false.
        switch (this.kind) {
            default:
                double fraction = (Double) v;
                return !(fraction < 0.0 || fraction > 1.0);
            case 0:
            case 4:
            case 5:
            case 6:
                return (Long) v >= 0L;
            case 2:
                return (Long) v > 0L;
        }

    }
}
