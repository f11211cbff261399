/*
 * Base activity for screens that talk to the music service. onCreate starts and binds MusicService
 * through a wrapper context recorded in PlaybackController's shared map, registers for the
 * service's queue, metadata and play-state broadcasts, and watches MediaStore's audio table.
 * onDestroy undoes these and clears the shared service once no context is bound. Every event is
 * passed to each listener in playbackEventListeners.
 */
package app.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.service_pvmapp.MusicService;
import listener.PlaybackEventListener;
import music.playback.PlaybackController;
import theme.ThemeHelper;

/**
 * Base of the music screens: stays bound to the MusicService while it exists and passes the
 * service's changes, and changes to MediaStore's songs, on to playbackEventListeners.
 */
public abstract class MusicServiceActivity extends AppCompatActivity implements ServiceConnectionCallback {
    /**
     * Always iterated through a copy, so a listener may add or remove listeners while it is being
     * notified.
     */
    public final ArrayList<PlaybackEventListener> playbackEventListeners = new ArrayList<>();
    /**
     * Stays null when binding failed, in which case onDestroy skips unbinding.
     */
    private PlaybackController.ContextHolder serviceToken;

    private final BroadcastReceiver playbackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // PLAY_STATE_CHANGED falls through to the last two branches, which read the
            // controller's current state rather than anything in the intent.
            for (PlaybackEventListener listener : new ArrayList<>(playbackEventListeners)) {
                if (MusicService.QUEUE_CHANGED.equals(action)) {
                    listener.onQueueChanged();
                } else if (MusicService.META_CHANGED.equals(action)) {
                    listener.onMetaChanged();
                    listener.onSongChanged();
                } else if (PlaybackController.isPlaying()) {
                    listener.onPlaybackResumed();
                } else {
                    listener.onPlaybackPaused();
                }
            }
        }
    };

    private final ContentObserver mediaStoreObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            onMediaStoreChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started as well as bound, so music goes on when no screen is bound any more.
        ContextWrapper wrapper = new ContextWrapper(this);
        Intent intent = new Intent(wrapper, MusicService.class);
        wrapper.startService(intent);
        PlaybackController.PlaybackServiceConnection connection = new PlaybackController.PlaybackServiceConnection(this);
        if (wrapper.bindService(intent, connection, BIND_AUTO_CREATE)) {
            PlaybackController.contextControllers.put(wrapper, connection);
            serviceToken = new PlaybackController.ContextHolder();
            serviceToken.context = wrapper;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(MusicService.QUEUE_CHANGED);
        filter.addAction(MusicService.META_CHANGED);
        filter.addAction(MusicService.PLAY_STATE_CHANGED);
        // Not exported, so broadcasts from other apps do not reach this receiver.
        ContextCompat.registerReceiver(this, playbackReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // true also reports changes to single-song URIs under the collection; the main-looper
        // handler makes onChange run on the UI thread.
        getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, mediaStoreObserver);
    }

    @Override
    protected void onDestroy() {
        getContentResolver().unregisterContentObserver(mediaStoreObserver);
        unregisterReceiver(playbackReceiver);
        if (serviceToken != null) {
            PlaybackController.PlaybackServiceConnection connection = PlaybackController.contextControllers.remove(serviceToken.context);
            if (connection != null) {
                serviceToken.context.unbindService(connection);
            }
            // While other screens are still bound, the shared service is kept; the last one to go
            // clears it.
            if (PlaybackController.contextControllers.isEmpty()) {
                PlaybackController.service = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The component name and binder are not passed on; listeners get only the event.
        for (PlaybackEventListener listener : new ArrayList<>(playbackEventListeners)) {
            listener.onServiceConnected();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        for (PlaybackEventListener listener : new ArrayList<>(playbackEventListeners)) {
            listener.onServiceDisconnected();
        }
    }

    /** Songs were added, changed or removed in MediaStore. */
    public void onMediaStoreChanged() {
        for (PlaybackEventListener listener : new ArrayList<>(playbackEventListeners)) {
            listener.onMediaStoreChanged();
        }
    }

    /** Colours the navigation bar with the theme's primary colour. */
    public final void updateThemeColors() {
        getWindow().setNavigationBarColor(ThemeHelper.getPrimaryColor(this));
    }

    /** Colours this screen's entry in the recent apps list; the colour is made opaque. */
    @SuppressWarnings("deprecation")
    public final void setThemeColor(int color) {
        // OR-ing sets the alpha byte to full, so 0x00336699 becomes 0xFF336699.
        setTaskDescription(new ActivityManager.TaskDescription(null, null, color | 0xFF000000));
    }
}
