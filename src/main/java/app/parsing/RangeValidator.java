/*
 * Bundles several single-method implementations in one class, with the kind field choosing the
 * behavior where a method has variants. It validates values against non-negative, unit-fraction
 * and 0 to 360 ranges, or checks a string through JsonTopologicalSorting. It also applies a signed
 * linear-to-encoded sRGB curve and provides a VersionInfoPublisher from a lazily created shared
 * VersionRegistry. Static helpers append labels and collections to a StringBuilder or set a text
 * color.
 */
package app.parsing;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.analytics.PlaybackAnalyticsListener;
import app.colorspace.DoubleTransform;
import app.components.ComponentKey;
import app.components.ComponentLookup;
import app.components.ComponentProvider;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import app.media.ListenerGroup;
import app.platform.LibraryVersionInfo;
import app.platform.VersionInfoPublisher;
import app.platform.VersionRegistry;

import com.yandex.div.internal.parser.JsonTopologicalSorting;
import com.yandex.div.internal.parser.ValueValidator;

import cynevex.djmixerplayer.remixsong.bassbooster.beatepack.CNX_DrumActivity;

import java.util.List;
import java.util.Map;
import java.util.Set;

import yads.ey0;
import yads.tl1;
import yads.wq;
import yads.xq;

public final class RangeValidator implements ValueValidator, ComponentProvider, DoubleTransform, ListenerGroup.Event, OnApplyWindowInsetsListener, wq {
    public final int kind;

    /**
     * Appends label, first, separator and second in that order, so (3, 4, "size ", "x") adds "size
     * 3x4" to the builder.
     */
    public static String buildLabeledString(int first, int second, String label, String separator, StringBuilder builder) {
        builder.append(label);
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        return builder.toString();
    }

    public static String appendListAndChar(StringBuilder sb, List list, char c) {
        // The list is appended through String.valueOf, so [1, 2] with ')' adds "[1, 2])"; a null
        // list adds "null".
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }

    public static String appendMapAndChar(StringBuilder builder, Map map, char c) {
        // Same as the list variant: the map's string form, then the character.
        builder.append(map);
        builder.append(c);
        return builder.toString();
    }

    public static void setTextColorFromResource(CNX_DrumActivity activity, int colorRes, TextView textView) {
        // Resolves the color through Resources.getColor(int), which uses no theme.
        textView.setTextColor(activity.getResources().getColor(colorRes));
    }

    public RangeValidator(PlaybackAnalyticsListener.EventContext eventContext, int i) {
        // Ignores both arguments and fixes kind at 13, so isValid falls through to the
        // JsonTopologicalSorting check on a String.
        this.kind = 13;
    }

    public RangeValidator(int i) {
        this.kind = i;
    }

    @Override
    public Object provideInstance(ComponentLookup lookup) {
        // Collects every registered LibraryVersionInfo as one set, passed on unchanged to the
        // publisher.
        Set versions = lookup.setOf(ComponentKey.of(LibraryVersionInfo.class));
        VersionRegistry instance = VersionRegistry.instance;
        if (instance == null) {
            // The registry is re-read under the class lock so that two threads racing past the
            // first null check do not both create one.
            synchronized (VersionRegistry.class) {
                instance = VersionRegistry.instance;
                if (instance == null) {
                    VersionRegistry created = new VersionRegistry();
                    instance = created;
                    VersionRegistry.instance = created;
                }
            }
        }
        // Each call builds a new publisher, but all of them share the single registry instance.
        return new VersionInfoPublisher(versions, instance);
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackAnalyticsListener) listener).getClass();
    }

    @Override
    public boolean isValid(Object input) {
        // Kinds 2 and 4 accept Doubles in [0, 1]; kind 3 accepts Longs from 0 to 360 inclusive, so
        // 360 passes and 361 fails; kinds 0, 1 and 5 to 7 accept any non-negative Long; other
        // kinds treat the input as a String.
        switch (this.kind) {
            case 0:
                return (Long) input >= 0;
            case 1:
                return (Long) input >= 0;
            case 2:
                double fraction = (Double) input;
                return fraction >= 0.0d && fraction <= 1.0d;
            case 3:
                long rangeValue = (Long) input;
                return rangeValue >= 0 && rangeValue <= 360;
            case 4:
                double secondFraction = (Double) input;
                return secondFraction >= 0.0d && secondFraction <= 1.0d;
            case 5:
                return (Long) input >= 0;
            case 6:
                return (Long) input >= 0;
            case 7:
                return (Long) input >= 0;
            default:
                return JsonTopologicalSorting.a((String) input);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Delegates to ey0.c, returning whatever insets it produces.
        return ey0.c(view, insets);
    }

    @Override
    public xq fromBundle(Bundle bundle) {
        // Delegates the bundle to tl1.a.
        return tl1.a(bundle);
    }

    // sRGB curve from linear to encoded value, keeping the sign
    @Override
    public double transform(double d) {
        double copySign;
        double abs = d < 0.0d ? -d : d;
        // Reverses the encoded-to-linear curve: about 0.214 maps back to 0.5, and magnitudes under
        // the threshold divide by the same slope that the linear branch there multiplies by.
        if (abs >= 0.0031308049535603718d) {
            abs = (Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d;
            copySign = abs;
        } else {
            copySign = abs / 0.07739938080495357d;
        }
        return Math.copySign(copySign, d);
    }
}
