/*
 * Gathers callbacks chosen by kind. It reads secure settings strings, classifies the device form
 * factor from system features, validates Long ranges and lists, and notifies listeners. For kind
 * 12, invoke reports a player release timeout to each listener as a PlayerException. Other kinds
 * only dereference an AnalyticsListener, and the remaining methods forward to outside helpers.
 */
package app.parsing;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;

import com.yandex.div.internal.parser.JsonParsers;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.util.HashMap;
import java.util.List;

import analytics.AnalyticsListener;
import common.FormatInfo;
import common.Player;
import platform.VersionComponent;
import player.DecoderInfo;
import player.PlayerException;
import player.PlayerTimeoutException;
import settings.SettingsReader;
import util.ListenerSet;

import yads.ew2;
import yads.l00;
import yads.r63;
import yads.wq;
import yads.xq;

public final class DeviceTypeProvider implements ValueValidator, SettingsReader, VersionComponent.Extractor,
        com.applovin.impl.sdk.l_2.d_2, FunctionWithThrowable, ListenerSet.Event, ListValidator, l00, wq {
    /**
     * Fixed at construction, and selects the branches in invoke and isValid.
     */
    public final int kind;

    @Override
    public final void a(Exception e) {

    }

    @Override
    public final String read(ContentResolver contentResolver, String name) {
        // Returns null when no setting has that name, as Settings.Secure does.
        return Settings.Secure.getString(contentResolver, name);
    }

    @Override
    public final Object apply(Object obj) {
        return io.appmetrica.analytics.impl.v2_2.b((ActivityManager) obj);
    }

    @Override
    public final String extract(final Context context) {
        // Checks the features in a fixed order, so a device that reports both television and watch
        // is "tv". A device with none of the four gets an empty string, never null.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : (context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "")));
    }

    /**
     * None of the arguments are stored, and kind becomes 13.
     */
    public DeviceTypeProvider(final AnalyticsListener.EventInfo eventInfo, final FormatInfo format, final DecoderInfo decoder) {
        this.kind = 13;

    }

    @Override
    public final xq fromBundle(Bundle bundle) {
        return r63.a(bundle);
    }

    @Override
    public final boolean isValid(final List list) {
        return JsonParsers.c(list);
    }

    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            case 12: {
                final Player.Listener listener = (Player.Listener) o;
                // Each call builds a fresh exception, so no two listeners receive the same
                // instance.
                final PlayerTimeoutException timeout = new PlayerTimeoutException("Player release timed out.");
                listener.onPlayerError(new PlayerException(2, timeout, 1003));
                break;
            }
            case 13: {
                final AnalyticsListener listener = (AnalyticsListener) o;
                listener.getClass();
                break;
            }
            default: {
                final AnalyticsListener listener = (AnalyticsListener) o;
                listener.getClass();
            }
        }
    }

    public DeviceTypeProvider(final AnalyticsListener.EventInfo eventInfo, final String s) {
        // The string is dropped, and kind becomes 14.
        this.kind = 14;
    }

    public DeviceTypeProvider(final int kind) {
        this.kind = kind;
    }


    @Override
    public void onInitializationCompleted() {
        ew2.a();
    }

    @Override
    public final boolean isValid(final Object o) {
        // Kinds 0 to 3 allow zero, and kinds 4 and 5 need a strictly positive value. Any other
        // kind, including 13 and 14, needs 1 to 100 inclusive: 100 passes, while 0 and 101 fail.
        switch (this.kind) {
            default: {
                final long longValue = (Long) o;
                return longValue > 0L && longValue <= 100L;
            }
            case 0:
            case 1:
            case 2:
            case 3: {
                return (Long) o >= 0L;
            }
            case 4:
            case 5: {
                return (Long) o > 0L;
            }
        }
    }

    public static int hashMix(final float value, final int seed, final int prime) {
        // Example: 0f hashes to 0, so seed 3 and prime 31 give 93. Overflow wraps silently in int.
        return (Float.hashCode(value) + seed) * prime;
    }

    public static void putColor(final int red, final int green, final int blue, final HashMap colors, final String key) {
        // Packs the channels as opaque ARGB with alpha 255, and each channel should be 0 to 255.
        // An existing key is overwritten.
        colors.put(key, Color.rgb(red, green, blue));
    }
}
