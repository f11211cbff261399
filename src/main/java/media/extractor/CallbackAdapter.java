/*
 * Adapts one target object to many callback interfaces, so a single class can be registered as a
 * seek time converter, task completion listener, mapping function, numeric transform, dialog input
 * listener or listener-set event. Most methods ignore kind and cast target straight to the type
 * they need; only apply and invoke branch on kind. Callers must pair each target with the
 * interface the adapter is registered under, or the cast fails with ClassCastException.
 */
package media.extractor;

import adsupport.NativeAdSource;

import android.content.Context;
import android.database.Cursor;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.widget.Toast;

import com.applovin.impl.h5_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import dialogs.CreatePlaylistDialog;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.location.impl.u_2;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;

import app.colorspace.DoubleTransform;
import app.dialog.LoadingDialog;
import app.playback.PlaylistUtils;

import mathutil.MathUtils;

import mediautil.MediaUtil;

import playback.PlaybackState;

import player.PlayerApi;

import app.mapping.ResultMapper;

import seeking.BisectionSeeker;
import seeking.StreamInfo;

import transfer.TransferCurve;

import util.ListenerSet;

import yads.as;
import yads.me2;
import yads.mf1;
import yads.xj2;
import yads.xk3;
import yads.zn0;

public final class CallbackAdapter implements
        BisectionSeeker.TimeConverter,
        OnCompleteListener,
        FunctionWithThrowable,
        ResultMapper,
        DoubleTransform,
        LoadingDialog.InputListener,
        ListenerSet.Event,
        xk3,
        as,
        mf1 {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(long j, long j2, long j3) {
        ((xj2) target).a(j, j2, j3);
    }

    @Override
    public final Object apply(Object object) {
        // Kind 2 and kind 3 each select their own delegate; every other kind reaches
        // AppLovinNativeAdImpl.h, and target must match the chosen cast.
        switch (kind) {
            case 2:
                return u_2.a((u_2) target, (LocationManager) object);
            case 3:
                return com.applovin.impl.sdk.ad.b_2.w((com.applovin.impl.sdk.ad.b_2) target, (h5_2) object);
            default:
                return AppLovinNativeAdImpl.h((NativeAdSource) target, (h5_2) object);
        }
    }

    @Override
    public final void onInput(Editable editable) {
        CreatePlaylistDialog dialog = (CreatePlaylistDialog) target;
        if (dialog.getActivity() != null) {
            // Trims the typed name, so input made only of spaces is treated as empty and ignored.
            String name = editable.toString().trim();
            if (!name.isEmpty()) {
                Context context = dialog.getActivity();
                // Looks for an existing playlist with exactly this name; the empty projection is
                // enough because only the row count is used.
                Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, new String[0], "name=?", new String[]{name}, null);
                boolean exists = false;
                // A null cursor counts as no match, so creation goes ahead.
                if (cursor != null) {
                    exists = cursor.getCount() != 0;
                    cursor.close();
                }
                // An existing name shows a toast with the name formatted into the message and
                // stops before anything is created.
                if (exists) {
                    Toast.makeText(dialog.getActivity(), dialog.getActivity().getResources().getString(2131952272, name), Toast.LENGTH_SHORT).show();
                    return;
                }
                long playlistId = PlaylistUtils.createPlaylist(dialog.getActivity(), name);
                // Checked again because getActivity returns null once the dialog has been
                // detached, and the songs step needs the activity.
                if (dialog.getActivity() != null) {
                    ArrayList songs = dialog.getArguments().getParcelableArrayList("songs");
                    if (songs != null && !songs.isEmpty()) {
                        PlaylistUtils.addToPlaylist(dialog.getActivity(), songs, playlistId);
                    }
                }
            }
        }
    }

    @Override
    public final double transform(double value) {
        TransferCurve curve = (TransferCurve) target;
        // Passes the input through MathUtils.clamp with curve.min and curve.max before
        // curve.function sees it, so inputs outside that range are not handed to the function
        // unchanged.
        return curve.function.transform(MathUtils.clamp(value, curve.min, curve.max));
    }

    @Override
    public final void invoke(Object object) {
        // Kind 7 sends the playback state's payload to each listener; every other kind forwards
        // the object to target's c.
        switch (kind) {
            case 7:
                ((PlayerApi.Listener) object).onPlaybackChange(((PlaybackState) target).payload);
                break;
            default:
                ((zn0) target).c((me2) object);
        }
    }

    @Override
    public final void onComplete(Task task) {
        ScheduledFuture scheduledFuture = (ScheduledFuture) target;
        // Cancels the scheduled future without interrupting it once it runs, whether the task
        // succeeded or failed.
        scheduledFuture.cancel(false);
    }

    @Override
    public final long toTargetTime(long timeUs) {
        StreamInfo info = (StreamInfo) target;
        // Converts microseconds to a sample index before bounding: at sampleRate 44100, timeUs
        // 500000 gives 44100 * 500000 / 1000000 = 22050. The upper bound is totalSamples - 1, the
        // last valid index.
        return MediaUtil.constrainValue((info.sampleRate * timeUs) / 1000000, 0L, info.totalSamples - 1);
    }
}
