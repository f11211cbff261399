package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.base_guli;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.activity.ServiceConnectionCallback;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.service_pvmapp.MusicService;
import listener.PlaybackEventListener;
import music.playback.PlaybackController;
import theme.ThemeHelper;

/**
 * Base of the music screens: shows the subclass's content view, stays bound to the MusicService
 * while it exists and passes the service's changes on to playbackEventListeners.
 */
public abstract class AbsSlidingMusicPanelActivity_guli extends AppCompatActivity implements ServiceConnectionCallback {
    public final ArrayList<PlaybackEventListener> playbackEventListeners = new ArrayList<>();
    private PlaybackController.ContextHolder serviceToken;

    private final BroadcastReceiver playbackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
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

    /** The screen's content, shown when the activity is created. */
    public abstract View getMainContentView();

    public final View createContentView(int layoutRes) {
        return getLayoutInflater().inflate(layoutRes, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getMainContentView());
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
        ContextCompat.registerReceiver(this, playbackReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(playbackReceiver);
        if (serviceToken != null) {
            PlaybackController.PlaybackServiceConnection connection = PlaybackController.contextControllers.remove(serviceToken.context);
            if (connection != null) {
                serviceToken.context.unbindService(connection);
            }
            if (PlaybackController.contextControllers.isEmpty()) {
                PlaybackController.service = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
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

    /** Colours the navigation bar with the theme's primary colour. */
    public final void updateThemeColors() {
        getWindow().setNavigationBarColor(ThemeHelper.getPrimaryColor(this));
    }

    /** Colours this screen's entry in the recent apps list; the colour is made opaque. */
    @SuppressWarnings("deprecation")
    public final void setThemeColor(int color) {
        setTaskDescription(new ActivityManager.TaskDescription(null, null, color | 0xFF000000));
    }
}
