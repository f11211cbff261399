/*
 * A no-argument callback whose kind chooses one of five results from its target: whether a scroll
 * can move further, the size of a possibly null list, a text view found on a splash screen,
 * stopping a mix-of-day player and then opening the samples screen, or a serializer's child
 * serializers. Failures in the player branch are swallowed, so that branch always returns Unit.
 */
package app.runtime;

import android.widget.TextView;

import androidx.compose.foundation.ScrollState;

import app.navigation.ActivityNavigator;
import app.playback.AnalyticsHelper;
import app.playback.MixOfDayPlayer;
import app.sidesheet.HiddenMembers;

import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.AudioSamplesActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SwitchableThunk implements Function0 {
    public final int kind;
    public final Object target;


    public SwitchableThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ScrollState scrollState = (ScrollState) target;
                // True while the scroll value is below its maximum, so it turns false once
                // scrolled to the end.
                return scrollState.getValue() < scrollState.getMaxValue();
            }
            case 1: {
                List list = (List) target;
                // A null list counts as zero items.
                return list != null ? Integer.valueOf(list.size()) : Integer.valueOf(0);
            }
            case 2:
                return (TextView) ((PHSplashActivity) target).findViewById(2131362992);
            case 3: {
                MixOfDayPlayer mixOfDayPlayer = (MixOfDayPlayer) target;
                try {
                    // If stopping playback throws, the method returns at once and the samples
                    // screen is not opened.
                    mixOfDayPlayer.stopPlayback();
                } catch (Throwable th) {
                    return Unit.INSTANCE;
                }
                MainActivity mainActivity = mixOfDayPlayer.activity;
                try {
                    // Tracking is registered before navigation; an exception from either is
                    // swallowed, and one from tracking also skips navigation.
                    AnalyticsHelper.registerActivityTracking(mainActivity);
                    ActivityNavigator.start(mainActivity, AudioSamplesActivity.class);
                } catch (Throwable e) {
                    // failures while opening the samples screen are ignored
                }
                return Unit.INSTANCE;
            }
            default: {
                // The serializer is read from a hidden member of the target by name; when it is
                // missing or yields no child array, the shared empty serializer array is returned,
                // so the result is never null.
                GeneratedSerializer serializer = (GeneratedSerializer) HiddenMembers.get(target, "generatedSerializer");
                KSerializer[] array;
                if (serializer != null) {
                    array = serializer.childSerializers();
                    if (array != null) {
                        return array;
                    }
                }
                array = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
                return array;
            }
        }
    }
}
