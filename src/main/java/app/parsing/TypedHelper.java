/*
 * Bundles many single-method implementations in one class, with the kind field choosing the
 * behavior in apply, and an EventContext constructor that fixes kind at 17. The main logic is a
 * streaming JSON reader that builds a RolloutRecord, including a nested rollout variant whose two
 * ids are both required. Other members validate non-negative Longs, map values, create extractors,
 * produce a color stub drawable and delegate to helper classes. Static helpers build strings, read
 * a JSON array with a fallback or log a prefixed error.
 */
package app.parsing;

import android.app.UiModeManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvents;
import app.analytics.PlaybackAnalyticsListener;
import app.base.ValueMapper;
import app.container.ContainerExtractor;
import app.core.CallbackHost;
import app.extractor.ExtractorSource;
import app.extractor.MediaExtractor;
import app.media.EventFlags;
import app.media.ListenerGroup;
import app.player.PlayerCallback;
import app.reports.ReportJsonParser;
import app.rollouts.RolloutRecord;
import app.rollouts.RolloutVariantInfo;
import app.services.VariantHandler;
import app.subtitle.SubtitleDecoding;
import app.transition.SceneTransition;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.google.android.gms.internal.ads.zzee;
import com.yandex.div.core.Div2ImageStubProvider;
import com.yandex.div.histogram.HistogramFilter;
import com.yandex.div.internal.parser.ValueValidator;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

import yads.e63;
import yads.h93;
import yads.ik1;
import yads.mq0;
import yads.rq0;
import yads.vk1;
import yads.wk1;
import yads.wq;
import yads.xq;
import yads.yr;

public final class TypedHelper implements ValueValidator, SceneTransition.ListenerCall, ExtractorSource, Div2ImageStubProvider, FunctionWithThrowable, ValueMapper, ListenerGroup.Event, CallbackHost.Callback, ReportJsonParser.ObjectReader, PlayerCallback, HistogramFilter, wq, rq0, vk1, yr {
    public final int kind;

    public static String appendExceptionLabel(RecyclerView items, StringBuilder builder) {
        // RecyclerView.exceptionLabel() is package-private; this is the same text.
        builder.append(" " + items + ", adapter:" + items.getAdapter() + ", layout:" + items.getLayoutManager() + ", context:" + items.getContext());
        return builder.toString();
    }

    public static String appendFlagAndText(StringBuilder builder, boolean flag, String text) {
        // The boolean is appended as text, so (true, "!") adds "true!".
        builder.append(flag);
        builder.append(text);
        return builder.toString();
    }

    public static JSONArray getJsonArrayOrEmpty(String key, JSONObject payload) {
        // A fresh empty JSONArray is passed as the default value for the lookup.
        return JsonUtils.getJSONArray(payload, key, new JSONArray());
    }

    public static void logPrefixedError(String message, String prefix, String tag) {
        // String.valueOf turns a null message into "null" before it is concatenated to the prefix.
        zzee.zzc(tag, prefix.concat(String.valueOf(message)));
    }

    public TypedHelper(PlaybackAnalyticsListener.EventContext eventContext, boolean isFiltered, int i) {
        // Ignores all arguments and fixes kind at 17, which apply handles in its default branch.
        this.kind = 17;
    }

    public TypedHelper(int i) {
        this.kind = i;
    }

    @Override
    public int a(Object item) {
        // The item must be an ik1, or the cast throws.
        return wk1.b((ik1) item);
    }

    @Override
    public Object apply(Object ads) {
        // Kind 14 expects a UiModeManager; every other kind wraps an EventFlags in
        // AnalyticsEvents, and input of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 14:
                return io.appmetrica.analytics.impl.O7.a((UiModeManager) ads);
            default:
                return new AnalyticsEvents((EventFlags) ads);
        }
    }

    @Override
    public Object readFromJson(JsonReader reader) throws IOException {
        // Fields may arrive in any order; each known name fills its part of the builder, and
        // build() runs only after the closing brace.
        RolloutRecord.Builder record = new RolloutRecord.Builder();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "parameterKey":
                    String parameterKey = reader.nextString();
                    if (parameterKey == null) {
                        throw new NullPointerException("Null parameterKey");
                    }
                    record.parameterKey = parameterKey;
                    break;
                case "templateVersion":
                    record.templateVersion = reader.nextLong();
                    // Bit 0 of setFlags records that templateVersion was read.
                    record.setFlags |= 1;
                    break;
                case "rolloutVariant":
                    // Reads the nested variant object completely before building
                    // RolloutVariantInfo, so its fields may also come in any order.
                    reader.beginObject();
                    String variantId = null;
                    String rolloutId = null;
                    while (reader.hasNext()) {
                        String fieldName = reader.nextName();
                        if (!fieldName.equals("variantId")) {
                            if (!fieldName.equals("rolloutId")) {
                                // Unknown nested fields are skipped, so extra keys do not break
                                // parsing.
                                reader.skipValue();
                                continue;
                            } else {
                                rolloutId = reader.nextString();
                                if (rolloutId == null) {
                                    throw new NullPointerException("Null rolloutId");
                                }
                                continue;
                            }
                        } else {
                            variantId = reader.nextString();
                            if (variantId == null) {
                                throw new NullPointerException("Null variantId");
                            }
                            continue;
                        }
                    }
                    reader.endObject();
                    // If both ids are absent, the message is "Missing required properties:
                    // rolloutId variantId", listing the missing ones in that order.
                    if (rolloutId == null || variantId == null) {
                        StringBuilder builder = new StringBuilder();
                        if (rolloutId == null) {
                            builder.append(" rolloutId");
                        }
                        if (variantId == null) {
                            builder.append(" variantId");
                        }
                        throw new IllegalStateException(VariantHandler.concatStringAndBuilder("Missing required properties:", builder));
                    }
                    record.variant = new RolloutVariantInfo(rolloutId, variantId);
                    break;
                case "parameterValue":
                    String parameterValue = reader.nextString();
                    if (parameterValue == null) {
                        throw new NullPointerException("Null parameterValue");
                    }
                    record.parameterValue = parameterValue;
                    break;
                default:
                    // Unknown top-level names are skipped along with their whole value, including
                    // nested objects.
                    reader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace, so the reader is left after this object for the caller.
        reader.endObject();
        return record.build();
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackAnalyticsListener) listener).getClass();
    }

    @Override
    public boolean report(String name) {
        // The decision is delegated entirely to HistogramFilter.Companion.b.
        return HistogramFilter.Companion.b(name);
    }

    @Override
    public boolean isValid(Object input) {
        // The cast runs before the switch, so a non-Long input throws for every kind, and every
        // kind accepts zero and above.
        Long value = (Long) input;
        switch (this.kind) {
            case 0:
                return value >= 0;
            case 1:
                return value >= 0;
            case 2:
                return value >= 0;
            case 3:
                return value >= 0;
            case 4:
                return value >= 0;
            case 5:
                return value >= 0;
            case 6:
                return value >= 0;
            default:
                return value >= 0;
        }
    }

    @Override
    public void dispatchTransitionPause(SceneTransition.Listener listener, SceneTransition transition, boolean flag) {
        // The flag is ignored; the pause is always forwarded to the listener.
        listener.onTransitionPause(transition);
    }

    @Override
    public MediaExtractor[] createExtractors() {
        // Returns a single container extractor built with the default subtitle factory and the
        // value 16.
        return new MediaExtractor[]{new ContainerExtractor(SubtitleDecoding.Factory.DEFAULT, 16)};
    }

    @Override
    public mq0[] createExtractors_3() {
        return h93.a();
    }

    @Override
    public xq fromBundle(Bundle bundle) {
        return e63.b(bundle);
    }

    @Override
    public boolean c() {
        // Returns false for every kind.
        return false;
    }

    @Override
    public Drawable getImageStubDrawable(int i) {
        // The int is used as the color of a solid ColorDrawable.
        return new ColorDrawable(i);
    }
}
