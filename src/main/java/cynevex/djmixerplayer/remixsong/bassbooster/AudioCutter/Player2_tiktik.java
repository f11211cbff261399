/*
 * Plays a saved audio clip, whose file path comes in the intent, through a VideoView with a
 * play/pause button and a seek bar. onCreate wires the views and listeners and sets the path. Only
 * when no network is active at start, it also registers a connectivity receiver that onDestroy
 * unregisters. Once the clip is prepared, its length becomes the seek bar's maximum, so bar
 * positions are milliseconds. The click listener starts or pauses playback, a runnable on the
 * shared handler polls every 500 ms to move the bar, and the completion listener rewinds and
 * resets the controls.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

import app.playback.EdgeToEdgeHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.text.ParseException;
import java.util.concurrent.TimeUnit;

@SuppressLint({"WrongConstant"})
public class Player2_tiktik extends Activity implements SeekBar.OnSeekBarChangeListener {

    public NetworkChangeReceiver networkReceiver;
    // Flipped by every play/pause click and cleared on completion; it decides whether the next
    // click pauses or resumes.
    public boolean playing = false;
    public TextView titleText;


    // Clip length in milliseconds, 0 until VideoPreparedListener reads it from the video view.
    public int duration = 0;
    // Created with the activity on the main thread, so posted runnables may touch the views
    // directly.
    public final Handler handler = new Handler();


    public ImageView playButton;
    public SeekBar seekBar;
    public VideoView videoView;
    // onCreate overwrites this with the intent extra, which is null if the extra is absent.
    public String ringtonePath = "";


    public final PlayClickListener playClickListener = new PlayClickListener();

    // One shared instance is used for every post and removeCallbacks call, so removing it cancels
    // any pending poll.
    public final ProgressRunnable progressUpdater = new ProgressRunnable();

    @SuppressLint("DefaultLocale")
    public static void formatTime(long millis) throws ParseException {
        String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    @SuppressLint({"ObsoleteSdkInt", "WrongConstant"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktik_activity_my_ring_player);
        EdgeToEdgeHelper.enableEdgeToEdge(this);
        try {
            // The method is looked up by name at run time; if the lookup or the call fails, the
            // stack trace is printed and setup goes on.
            StrictMode.class.getMethod("disableDeathOnFileUriExposure", new Class[0]).invoke(null, new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkInfo activeInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // The receiver is registered only when there is no connected or connecting network;
        // otherwise networkReceiver stays null, which onDestroy checks before unregistering.
        if (activeInfo == null || !activeInfo.isConnectedOrConnecting()) {
            try {
                this.networkReceiver = new NetworkChangeReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // From API 33 the overload with an export flag is used; older releases take the
                // two-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(this.networkReceiver, filter, RECEIVER_EXPORTED);
                } else {
                    registerReceiver(this.networkReceiver, filter);
                }
            } catch (Exception e2) {
            }
        }
        playButton = findViewById(R.id.combination_tikitk_play_pause);
        playButton.setImageResource(R.drawable.play_svg);

        // Both title views and the video view are fed from this one path.
        this.ringtonePath = getIntent().getStringExtra("SAVERINGTONEPATH");

        TextView ringTypeName = findViewById(R.id.rt_txt);

        try {
            // The label is the file name up to its first dot, e.g. "my.tone.mp3" gives "my"; a
            // null path throws and the label keeps its layout text.
            ringTypeName.setText(new File(ringtonePath).getName().split("\\.")[0]);
        } catch (Exception exception) {
        }

        ImageView play = findViewById(R.id.button_play);
        seekBar = findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(this);
        titleText = findViewById(R.id.title_text);
        videoView = findViewById(R.id.vv);
        // Audio is played through the VideoView; preparation of this path finishes in
        // VideoPreparedListener, which sets the seek range.
        videoView.setVideoPath(ringtonePath);
        Log.e("","=====Enter OLd==== "+Uri.parse(ringtonePath));
        playButton.setOnClickListener(playClickListener);
        videoView.setOnErrorListener(new VideoErrorListener());
        videoView.setOnPreparedListener(new VideoPreparedListener());
        videoView.setOnCompletionListener(new VideoCompletionListener());
        try {
            titleText.setText(new File(ringtonePath).getName().split("\\.")[0]);
        } catch (Exception exception) {
        }
        ((ImageView) findViewById(R.id.btnCancel)).setOnClickListener(new EmptyClickListener());
        // Finds media rows whose stored path contains ringtonePath anywhere, newest id first; the
        // cursor is managed by the activity's lifecycle.
        Cursor cursor = managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data", "_id"}, "_data  like ?",
                new String[]{"%" + this.ringtonePath + "%"}, " _id DESC");
        int count = cursor.getCount();
        Log.e("", "count" + count);
        if (count > 0) {
            cursor.moveToFirst();
            // Each matching row's id is appended to the audio content URI, e.g. id 42 gives that
            // URI followed by "/42", and the result is logged.
            for (int j = 0; j < count; j++) {
                Uri uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "" + cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                Log.e("", "=== uri ===" + uri);
                cursor.moveToNext();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Null when the activity started online, because no receiver was registered then.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // Because the bar's maximum is the clip duration, the progress value is a position in
        // milliseconds and goes straight to seekTo.
        int progress = seekBar.getProgress();
        videoView.seekTo(progress);
        try {
            formatTime((long) progress);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    private class PlayClickListener implements View.OnClickListener {
        private PlayClickListener() {
        }

        public void onClick(View view) {
            // Pausing also cancels the pending poll so the bar stops moving.
            if (Player2_tiktik.this.playing) {
                Player2_tiktik.this.videoView.pause();
                Player2_tiktik.this.handler.removeCallbacks(Player2_tiktik.this.progressUpdater);
                Player2_tiktik.this.playButton.setImageResource(R.drawable.play_svg);
            } else {
                // Resuming first seeks to the bar position, so a drag made while paused takes
                // effect.
                Player2_tiktik.this.videoView.seekTo(Player2_tiktik.this.seekBar.getProgress());
                Player2_tiktik.this.videoView.start();
                Player2_tiktik.this.handler.postDelayed(Player2_tiktik.this.progressUpdater, 500);
                // Completion hides the video view, so it is shown again on every start.
                Player2_tiktik.this.videoView.setVisibility(View.VISIBLE);
                Player2_tiktik.this.playButton.setImageResource(R.drawable.pause_svg);
            }
            // The flag flips after either branch, so it always records the state just entered.
            Player2_tiktik.this.playing = !Player2_tiktik.this.playing;
        }
    }

    private class ProgressRunnable implements Runnable {
        private ProgressRunnable() {
        }

        public void run() {
            // Polling reposts itself every 500 ms only while the view reports it is playing.
            if (Player2_tiktik.this.videoView.isPlaying()) {
                int currentPosition = Player2_tiktik.this.videoView.getCurrentPosition();
                Player2_tiktik.this.seekBar.setProgress(currentPosition);
                try {
                    Player2_tiktik.formatTime((long) currentPosition);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Exact match with duration only; a last poll landing short of it is handled by
                // the completion listener instead.
                if (currentPosition == Player2_tiktik.this.duration) {
                    Player2_tiktik.this.seekBar.setProgress(0);
                    Player2_tiktik.this.playButton.setImageResource(R.drawable.play_svg);
                    return;
                }
                Player2_tiktik.this.handler.postDelayed(Player2_tiktik.this.progressUpdater, 500);
                return;
            }
            // Not playing: jump the bar to the end and stop polling. Pausing and completion remove
            // this callback, so this branch runs only when a poll comes before completion is reported.
            Player2_tiktik.this.seekBar.setProgress(Player2_tiktik.this.duration);
            try {
                Player2_tiktik.formatTime((long) Player2_tiktik.this.duration);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
            Player2_tiktik.this.handler.removeCallbacks(Player2_tiktik.this.progressUpdater);
        }
    }

    public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
        /**
         * Returning true marks the error handled, so VideoView shows no error dialog and does not
         * call the completion listener.
         */
        public boolean onError(MediaPlayer mp, int what, int extra) {
            return true;
        }
    }

    public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
        public void onPrepared(MediaPlayer mp) {
            // The seek bar is given the same millisecond range as the clip, so progress values and
            // seek positions agree.
            Player2_tiktik.this.duration = Player2_tiktik.this.videoView.getDuration();
            Player2_tiktik.this.seekBar.setMax(Player2_tiktik.this.duration);
        }
    }

    public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
        public void onCompletion(MediaPlayer mp) {
            // Polling is stopped and the flag cleared so the next click starts over from position
            // 0.
            Player2_tiktik.this.videoView.setVisibility(View.GONE);
            Player2_tiktik.this.handler.removeCallbacks(Player2_tiktik.this.progressUpdater);
            Player2_tiktik.this.playing = false;
            Player2_tiktik.this.playButton.setImageResource(R.drawable.play_svg);
            Player2_tiktik.this.videoView.seekTo(0);
            Player2_tiktik.this.seekBar.setProgress(0);
        }
    }

    // On each Wi-Fi state or connectivity broadcast it checks whether Wi-Fi or mobile data is
    // available and whether a connection is active.
    public final class NetworkChangeReceiver extends BroadcastReceiver {
        public boolean firstEvent = true;

        public void onReceive(Context context, Intent intent) {
            // Cleared on the first broadcast, which may be the sticky one delivered at
            // registration.
            if (this.firstEvent) {
                this.firstEvent = false;

            }

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Either network type counting as available is enough to go on to the
            // active-connection check.
            if ((wifi != null && wifi.isAvailable()) || (mobile != null && mobile.isAvailable())) {
                NetworkInfo activeInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeInfo != null && activeInfo.isConnectedOrConnecting()) {

                }
            }
        }
    }
}
