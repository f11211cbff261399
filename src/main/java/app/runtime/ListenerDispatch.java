/*
 * A one-argument callback whose kind selects one of four actions on the target: run an optional
 * completion callback, request a scroll to an index, place every child at the origin, or seek a
 * media player to a time given in seconds. Each instance keeps its kind and target for life, and
 * the argument's expected type depends on the kind.
 */
package app.runtime;

import I.K_2$a;

import android.media.MediaPlayer;

import androidx.compose.ui.layout.Placeable;

import app.strings.StringBuilders;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.RingtoneMakerActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListenerDispatch implements Function1 {
    public final int kind;
    public final Object target;

    public ListenerDispatch(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Function0<Unit> action = ((Listeners) this.target).onComplete;
                // A missing completion callback is skipped, and the result is Unit either way.
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int index = (Integer) obj;
                I.K_2 semanticsNode = (I.K_2) this.target;
                I.s_2 items = (I.s_2) semanticsNode.p.invoke();
                // Valid indices run from 0 to itemCount - 1; with 5 items, index 5 reaches the
                // error call with a message naming the bounds [0, 5).
                if (index < 0 || index >= items.getItemCount()) {
                    F.a_2.a(StringBuilders.of(index, "Can't scroll to index ", ", it is out of bounds [0, ")
                            .append(items.getItemCount()).append(')').toString());
                }
                Fe.f_2.c(semanticsNode.g1(), null, null, new K_2$a(semanticsNode, index, null), 3);
                return Boolean.TRUE;
            }
            case 2: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                ArrayList placeables = (ArrayList) this.target;
                int size = placeables.size();
                for (int i = 0; i < size; i++) {
                    // placeRelative at 0,0 puts every child at the layout's start corner, mirrored
                    // for right-to-left layouts.
                    placementScope.placeRelative((Placeable) placeables.get(i), 0, 0, 0f);
                }
                return Unit.INSTANCE;
            }
            default: {
                float seconds = (Float) obj;
                RingtoneMakerActivity ringtoneMakerActivity = (RingtoneMakerActivity) this.target;
                // Seeking happens only once audio is loaded and a player exists; otherwise the
                // call does nothing.
                if (ringtoneMakerActivity.isAudioLoaded()) {
                    MediaPlayer mediaPlayer = ringtoneMakerActivity.mediaPlayer;
                    if (mediaPlayer != null) {
                        // Seconds become milliseconds truncated toward zero, with negatives
                        // clamped to 0, so 1.5f seeks to 1500 ms and -0.2f seeks to 0.
                        int position = (int) (seconds * 1000.0F);
                        mediaPlayer.seekTo(position < 0 ? 0 : position);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
