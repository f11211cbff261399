/*
 * Stores a target and a kind code and implements many callback interfaces, each of which casts
 * target to its own type and forwards. What an instance does therefore depends on which interface
 * it is called through, and only apply reads kind. The largest pieces of logic rename a MediaStore
 * playlist from dialog input, and request an immediate sync from a SyncScheduler when a flag on
 * the FirebaseMessaging target is set and work is queued.
 */
package app.bridge;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;

import com.applovin.impl.h5_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MydumpActivity;

import app.color.ColorTransfers;
import app.color.TransferCoefficients;
import app.color.TransferFunction;
import app.convert.Converter;
import app.dialog.LoadingDialog;
import app.listeners.ListenerRegistry;
import logging.Logger;
import app.mapping.ResultMapper;
import app.media.FileListAdapter.SelectionListener;
import app.pipeline.Item;
import app.pipeline.Stage;
import app.player.PlayerEvents;
import app.playlist.RenamePlaylistDialog;
import app.update.PlaybackUpdate;

import java.util.Objects;

import yads.ac2;
import yads.cw1;
import yads.dw0;
import yads.dw1;
import yads.im3;
import yads.me2;
import yads.nf1;
import yads.tp2;
import yads.yf3;
import yads.zn0;

public final class DelegatingCallback implements OnSuccessListener, SuccessContinuation, SelectionListener, Converter, ResultMapper, TransferFunction, LoadingDialog.InputListener, ListenerRegistry.Dispatch, tp2, ac2, nf1 {
    public final int kind;
    public final Object target;

    public DelegatingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a() {
        yf3.a((yf3) this.target);
    }

    @Override
    public Object apply(Object obj) {
        // Kind 3 returns the item unchanged, after getClass on the Stage target, which throws
        // NullPointerException if that target is null. Kind 4 goes to b_2.H, and any other kind
        // goes to AppLovinNativeAdImpl.v.
        switch (this.kind) {
            case 3:
                Item item = (Item) obj;
                ((Stage)this.target).getClass();
                return item;
            case 4:
                return com.applovin.impl.sdk.ad.b_2.H((com.applovin.impl.sdk.ad.b_2)this.target,(h5_2)obj);
            default:
                return AppLovinNativeAdImpl.v((AppLovinNativeAdImpl)this.target,(h5_2)obj);
        }
    }

    @Override
    public void onItemClick() {
        Objects.equals(((MydumpActivity) this.target).getIntent().getStringExtra("TAG"), "MusicMixerActivity");
    }

    @Override
    public void onInput(Editable editable) {
        RenamePlaylistDialog dialog = (RenamePlaylistDialog) target;
        dialog.getClass();
        // Input is trimmed. Empty or whitespace-only input does nothing and leaves the dialog
        // open.
        String newTitle = editable.toString().trim();
        if (!newTitle.isEmpty()) {
            long playlistId = dialog.getArguments().getLong("playlist_id");
            Context context = dialog.getActivity();
            // The row URI is the external playlists content URI with the playlist_id argument
            // appended as its last path segment.
            Uri uri = ContentUris.withAppendedId(
                    MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                    playlistId
            );
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Playlists.NAME, newTitle);
            try {
                // Logs how many rows changed, then notifies observers of that URI. Any exception
                // from update or notifyChange is logged instead of thrown, and the dismiss step
                // below still runs.
                int rows = context.getContentResolver().update(uri, values, null, null);
                Logger.Channel logger = Logger.root;
                logger.tag("PlaylistRename");
                logger.log("Rows updated: " + rows);
                context.getContentResolver().notifyChange(uri, null); // 🔥 force refresh
            } catch (Exception e) {
                Logger.Channel logger = Logger.root;
                logger.tag("PlaylistRename");
                logger.error(e, "Failed to rename playlist");
            }
            // Dismiss and recreate only while the hosting activity exists and is neither finishing
            // nor destroyed. recreate rebuilds the whole activity rather than updating views in
            // place.
            if (dialog.getActivity() != null && !dialog.getActivity().isFinishing() && !dialog.getActivity().isDestroyed()) {

                // ✅ Close dialog
                dialog.dismiss();

                // ✅ Reload activity UI (simple approach)
                dialog.getActivity().recreate();
            }

        }
    }

    @Override
    public double evaluate(double x) {
        return ColorTransfers.transfer((TransferCoefficients)this.target,x);
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerEvents.Listener)obj).onPlaybackUpdate((PlaybackUpdate)this.target);
    }

    @Override
    public void onSuccess(Object obj) {
        SyncScheduler scheduler = (SyncScheduler) obj;
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.target;
        // Acts only when f.a() on the FirebaseMessaging target is true and scheduler.pending has
        // an entry. syncScheduled is read under the scheduler's lock, and only when it is false is
        // a sync requested with delay 0.
        if (firebaseMessaging.f.a() && scheduler.pending.peek() != null) {
            boolean scheduled;
            synchronized (scheduler) {
                scheduled = scheduler.syncScheduled;
            }
            if (!scheduled) {
                scheduler.scheduleSync(0L);
            }
        }
    }

    @Override
    public Task then(Object obj) {
        // The fetched value is ignored, and the returned task is already complete with the target
        // as its result.
        com.google.firebase.remoteconfig.internal.b_2 fetched = (com.google.firebase.remoteconfig.internal.b_2) obj;
        return Tasks.forResult((com.google.firebase.remoteconfig.internal.c_2.a_2) this.target);
    }

    @Override
    public void a(Object obj, dw0 dw0Var) {
        ((zn0)(this.target)).a((me2)obj,dw0Var);
    }

    @Override
    public void a(im3 im3Var) {
        dw1.a((cw1)(this.target),im3Var);
    }

}
