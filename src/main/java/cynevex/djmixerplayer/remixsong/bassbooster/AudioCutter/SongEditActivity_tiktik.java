/*
 * Provides an audio trimming screen. It loads the file named by the "SONGPATH" extra in a
 * background task, looks up its MediaStore artist, album and title, decodes it into a SoundFile,
 * and prepares a MediaPlayer. It then shows a waveform with start and end markers that bound a
 * selection. Positions such as startPos, endPos, scrollOffset and maxPos are waveform pixels;
 * WaveformView converts them to milliseconds, seconds or frames, and SoundFile maps frames to byte
 * offsets. Playback and saving both need SongLoadTask to have set soundFile, mediaPlayer and
 * maxPos. SaveRingtoneTask writes the selected frames to a file and inserts that file into
 * MediaStore.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter;

import app.dialog.LoadingDialog;

import app.playback.AnalyticsHelper;
import app.playback.EdgeToEdgeHelper;
import app.playback.MediaStoreWriter;
import app.playback.PermissionUtils;
import app.playback.RingtonePaths;

import app.clicks.MenuClickListener;
import app.clicks.MultiActionClickListener;
import app.clicks.ScreenActionClickListener;

import app.cutter.dialog.FileNameEditor;

import app.dialog.DialogCallback;

import app.permissions.PermissionRequester;

import models.SongInfo;

import audio.SoundFile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cynevex.djmixerplayer.remixsong.bassbooster.R;
import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.viewss.MarkerView;
import cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter.viewss.WaveformView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

@SuppressLint({"WrongThread", "WrongConstant"})
public class SongEditActivity_tiktik extends AppCompatActivity implements WaveformView.WaveformListener, MarkerView.MarkerListener {
    // Only acts while playing. It moves the end of the selection to the current playback point and
    // then stops playback. The playback point is the player position plus playOffsetMs, so it
    // counts from the file start. If that point falls before startPos, the selection label shows
    // "N/A".
    public final View.OnClickListener setEndListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (SongEditActivity_tiktik.this.isPlaying) {
                SongEditActivity_tiktik.this.endPos = SongEditActivity_tiktik.this.waveformView.millisecsToPixels(SongEditActivity_tiktik.this.mediaPlayer.getCurrentPosition() + SongEditActivity_tiktik.this.playOffsetMs);
                SongEditActivity_tiktik.this.refreshDisplay();
                SongEditActivity_tiktik.this.updateSelectionLabel();
                SongEditActivity_tiktik.this.stopPlayback();
            }
        }
    };
    // Only acts while playing. It moves the selection start to the current playback point and
    // pushes endPos forward when needed so that endPos never ends up before startPos. Unlike the
    // end listener, it leaves playback running.
    public final View.OnClickListener setStartListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (SongEditActivity_tiktik.this.isPlaying) {
                SongEditActivity_tiktik.this.startPos = SongEditActivity_tiktik.this.waveformView.millisecsToPixels(SongEditActivity_tiktik.this.mediaPlayer.getCurrentPosition() + SongEditActivity_tiktik.this.playOffsetMs);
                if (SongEditActivity_tiktik.this.endPos < SongEditActivity_tiktik.this.startPos) {
                    SongEditActivity_tiktik.this.endPos = SongEditActivity_tiktik.this.startPos;
                }
                SongEditActivity_tiktik.this.refreshDisplay();
                SongEditActivity_tiktik.this.updateSelectionLabel();
            }
        }
    };
    // Fling speed, in pixels per 30 refresh steps. refreshDisplay lowers it by 80 toward zero on
    // each step while the user is not dragging.
    public int scrollVelocity;
    public MediaPlayer mediaPlayer;
    public boolean isPlaying;
    public MarkerView startMarker;
    public MarkerView endMarker;
    public int startMarkerOffset;
    public int endMarkerOffset;
    public boolean startMarkerVisible;
    public boolean endMarkerVisible;
    // Selection bounds in waveform pixels at the current zoom level. They are set after loading
    // and then moved by the set-start and set-end buttons.
    public int startPos;
    public int endPos;
    public int touchInitialStartPos;
    public int touchInitialEndPos;
    public ImageView playButton;
    public TextView titleText;
    public String songPath;
    // Playback window in milliseconds from the start of the file. When the playback point reaches
    // playEndMs, refreshDisplay stops playback.
    public int playStartMs;
    public int playEndMs;
    // Amount added to MediaPlayer.getCurrentPosition() to get a position in the whole file. It
    // equals playStartMs when only a byte sub-range of the file was given to the player, and it is
    // 0 when the whole file is loaded.
    public int playOffsetMs;
    // Width of the whole waveform in pixels. It stays 0 until SongLoadTask reads it from the
    // current zoom level.
    public int maxPos;
    // Current left edge of the visible waveform. targetOffset is the value refreshDisplay eases
    // scrollOffset toward when no fling is active.
    public int scrollOffset;
    public int targetOffset;
    public boolean isDragging;
    public long touchDownMs;
    public float touchStartX;
    public float touchStartOffset;

    public int topMargin;
    public int bottomMargin;
    public float density;
    public LinearLayout infoContainer;
    public TextView infoText;
    public WaveformView waveformView;
    public int viewWidth;
    public File audioFile;
    public SoundFile soundFile;
    public Handler handler;
    public AbsoluteLayout markerLayout;
    public TextView selectionText;
    public Button saveButton;
    public RelativeLayout rootLayout;
    public ImageView extraButton;
    public LoadingDialog loadingDialog;
    public LoadingDialog saveDialog;
    public FrameLayout frameLayout;
    public ImageView setEndButton;
    public PermissionRequester permissionCallback;
    public SongInfo songInfo;

    // Picks the permission set by SDK level. Level 33 and up asks for READ_MEDIA_AUDIO,
    // POST_NOTIFICATIONS and RECORD_AUDIO. Levels 30 to 32 ask for READ_EXTERNAL_STORAGE and
    // RECORD_AUDIO. Older levels also ask for WRITE_EXTERNAL_STORAGE.
    public static String[] requiredPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO};
        } else if (Build.VERSION.SDK_INT >= 30) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        } else {
            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_edit);
        EdgeToEdgeHelper.enableEdgeToEdge(this);
        // The same permission list is used later by saveRingtone, both to check for missing
        // permissions and to request them.
        this.permissionCallback = new PermissionRequester(this, requiredPermissions());
        this.handler = new Handler();
        this.frameLayout = (FrameLayout) findViewById(R.id.layout);
        this.rootLayout = (RelativeLayout) findViewById(R.id.layoutt);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.density = metrics.density;
        // Marker offsets and margins are given in dp and scaled to pixels. For example, at density
        // 2.0 the start offset is 92 px and the end offset is 96 px.
        this.startMarkerOffset = (int) (46.0f * this.density);
        this.endMarkerOffset = (int) (48.0f * this.density);
        this.topMargin = (int) (10.0f * this.density);
        this.bottomMargin = (int) (this.density * 10.0f);
        this.infoText = (TextView) findViewById(R.id.info_text);
        this.selectionText = (TextView) findViewById(R.id.sel_text);
        this.saveButton = (Button) findViewById(R.id.btnSave);
        this.titleText = (TextView) findViewById(R.id.title_txt);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.selection_buttons);
        this.playButton = (ImageView) findViewById(R.id.btnPlay);
        this.playButton.setOnClickListener(this.playListener);
        ((ImageView) findViewById(R.id.btnSetStart)).setOnClickListener(this.setStartListener);
        this.setEndButton = (ImageView) findViewById(R.id.btnSetEnd);
        this.extraButton = (ImageView) findViewById(R.id.btnRemoveNoise);
        this.setEndButton.setOnClickListener(this.setEndListener);
        this.waveformView = (WaveformView) findViewById(R.id.waveform);
        this.waveformView.setListener(this);
        this.markerLayout = (AbsoluteLayout) findViewById(R.id.markerlayout);
        this.infoContainer = (LinearLayout) findViewById(R.id.info);
        this.maxPos = 0;
        this.startMarker = (MarkerView) findViewById(R.id.startmarker);
        this.startMarker.setAlpha(255);
        this.startMarker.setListener(this);
        this.startMarker.setFocusable(true);
        this.startMarker.setFocusableInTouchMode(true);
        this.startMarkerVisible = true;
        this.endMarker = (MarkerView) findViewById(R.id.endmarker);
        this.endMarker.setAlpha(255);
        this.endMarker.setListener(this);
        this.endMarker.setFocusable(true);
        this.endMarker.setFocusableInTouchMode(true);
        this.endMarkerVisible = true;
        this.rootLayout.setOnClickListener(new ScreenActionClickListener(this, 6));
        this.titleText.setOnClickListener(new MenuClickListener(this, 8));
        this.extraButton.setOnClickListener(new MultiActionClickListener(this, 6));
        this.songPath = getIntent().getStringExtra("SONGPATH");
        // Runs before any file is loaded, while maxPos and both positions are still 0, so the
        // markers start out at those defaults.
        refreshDisplay();
        this.audioFile = new File(this.songPath);
        // A missing file, or a name with no dot, closes the screen before any loading starts. For
        // example, "song" splits into 1 part and is rejected, while "song.mp3" splits into 2 parts
        // and is loaded.
        if (!this.audioFile.exists()) {
            Log.d("SongEditFrag", "Media file doesn't exist!");
            onBackPressed();
        } else if (this.audioFile.getName().toLowerCase().split("\\.").length < 2) {
            Log.d("SongEditFrag", getResources().getString(R.string.no_extension_error));
            onBackPressed();
        } else {
            new SongLoadTask().execute(new Void[0]);
        }
        ((ImageView) findViewById(R.id.myringtone)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(SongEditActivity_tiktik.this, MyRingtoneActivity_tiktik.class);
                intent.putExtra("from", "activity");
                SongEditActivity_tiktik.this.startActivity(intent);
            }
        });
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SongEditActivity_tiktik.this.saveRingtone();
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_edit_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.myringtone:
                saveRingtone();
                return true;
            default:
                return false;
        }
    }

    public final void saveRingtone() {
        // Saving only goes ahead when every required permission is granted; otherwise the
        // permissions are requested and nothing is saved.
        if (!PermissionUtils.hasMissingPermissions(this, requiredPermissions())) {
            if (this.isPlaying) {
                stopPlayback();
            }
            // soundFile is assigned only inside the branch of SongLoadTask that also sets
            // songInfo. So when soundFile is non-null, songInfo.title can be read without a null
            // check.
            if (this.soundFile != null) {
                new FileNameEditor(this.audioFile.getName(), this.songInfo.title, this, new DialogCallback(this, 1)).dialog.show();
            }
        } else {
            PermissionUtils.requestPermissions(this, this.permissionCallback, null);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing the screen always stops playback, which also clears the keep-screen-on flag.
        stopPlayback();
    }

    @Override
    public final void onDestroy() {
        // Releases the player and dismisses any dialog that is still showing, before
        // super.onDestroy, so nothing outlives the window.
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.release();
            this.mediaPlayer = null;
        }
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        if (this.saveDialog != null && this.saveDialog.isShowing()) {
            this.saveDialog.dismiss();
        }
        super.onDestroy();
    }

    // Formats a pixel distance as seconds with two decimals. It returns an empty string until the
    // waveform reports that it is ready.
    public final String formatTime(int pixels) {
        WaveformView view = this.waveformView;
        if (view != null && view.ready) {
            double time = view.pixelsToSeconds(pixels);
            int whole = (int) time;
            // Rounds the fractional part to hundredths. For example, 2.05 s gives whole 2 and frac
            // 5, shown as "2.05". A value of 3.996 s rounds frac up to 100, so it carries into
            // whole and the result is "4.00".
            int frac = (int) ((100.0d * (time - ((double) whole))) + 0.5d);
            if (frac >= 100) {
                frac -= 100;
                whole++;
                if (frac < 10) {
                    frac *= 10;
                }
            }
            // Pads a single-digit fraction so that 5 hundredths reads ".05" and not ".5".
            if (frac < 10) {
                return whole + ".0" + frac;
            }
            return whole + "." + frac;
        }
        return "";
    }

    // Safe to call when nothing is playing. It pauses the player only if the player is playing,
    // then clears the playback cursor by passing -1 and resets the play button icon.
    public final synchronized void stopPlayback() {
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }
        this.waveformView.setPlayback(-1);
        this.isPlaying = false;
        // The screen is kept on while playing: the flag is added when playback starts and cleared here.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.playButton.setImageResource(R.drawable.icon_play);
    }

    // Works as a toggle: if already playing it only stops. Otherwise it plays from the pixel start
    // to an end chosen by where start lies relative to the selection. Any exception during setup
    // is swallowed and playback does not start.
    public final synchronized void startPlayback(int start) {
        if (this.isPlaying) {
            stopPlayback();
        } else if (this.mediaPlayer != null) {
            try {
                this.playStartMs = this.waveformView.pixelsToMillisecs(start);
                // The end point depends on where start lies. A start before the selection plays up
                // to startPos, a start after it plays to the end of the waveform, and a start
                // inside it plays up to endPos.
                if (start < this.startPos) {
                    this.playEndMs = this.waveformView.pixelsToMillisecs(this.startPos);
                } else if (start > this.endPos) {
                    this.playEndMs = this.waveformView.pixelsToMillisecs(this.maxPos);
                } else {
                    this.playEndMs = this.waveformView.pixelsToMillisecs(this.endPos);
                }
                this.playOffsetMs = 0;
                // Milliseconds are turned into seconds and then frames, so that SoundFile can map
                // them to byte offsets within the file.
                int startFrame = this.waveformView.secondsToFrames(((double) this.playStartMs) * 0.001d);
                int endFrame = this.waveformView.secondsToFrames(((double) this.playEndMs) * 0.001d);
                int startByteOffset = this.soundFile.frameToByteOffset(startFrame);
                int endByteOffset = this.soundFile.frameToByteOffset(endFrame);
                // Play only the selected byte range, falling back to the whole file
                if (!(startByteOffset < 0 || endByteOffset < 0)) {
                    try {
                        // Restricts the player to the bytes between the two offsets. The player's
                        // clock then starts at 0 at playStartMs, which is why playOffsetMs takes
                        // that value.
                        this.mediaPlayer.reset();
                        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        try (FileInputStream in = new FileInputStream(this.audioFile.getAbsolutePath())) {
                            this.mediaPlayer.setDataSource(in.getFD(), startByteOffset, endByteOffset - startByteOffset);
                        }
                        this.mediaPlayer.prepare();
                        this.playOffsetMs = this.playStartMs;
                    } catch (Exception e) {
                        System.out.println("Exception trying to play file subset");
                        this.mediaPlayer.reset();
                        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        this.mediaPlayer.setDataSource(this.audioFile.getAbsolutePath());
                        this.mediaPlayer.prepare();
                        this.playOffsetMs = 0;
                    }
                }
                // Stops playback when the player finishes its data, covering the case where the
                // data ends before playEndMs is reached.
                this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public final synchronized void onCompletion(MediaPlayer player) {
                        SongEditActivity_tiktik.this.stopPlayback();
                    }
                });
                this.isPlaying = true;
                if (this.playOffsetMs == 0) {
                    this.mediaPlayer.seekTo(this.playStartMs);
                }
                this.mediaPlayer.start();
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                this.playButton.setImageResource(R.drawable.pause_button);
                refreshDisplay();
            } catch (Exception ignored) {
            }
        }
    }

    // Sets the scroll target without moving the view; refreshDisplay eases toward it later. It
    // does nothing while the user is dragging.
    public final void scrollToOffset(int newOffset) {
        if (!this.isDragging) {
            this.targetOffset = newOffset;
            // Keeps the target between 0 and maxPos minus half the view width. For example, with
            // maxPos 1000 and viewWidth 400, the target is capped at 800. When maxPos is below
            // half the width, the zero check wins.
            int offsetMax = this.maxPos - (this.viewWidth / 2);
            if (this.targetOffset + (this.viewWidth / 2) > this.maxPos) {
                this.targetOffset = offsetMax;
            }
            if (this.targetOffset < 0) {
                this.targetOffset = 0;
            }
        }
    }

    // Limits a pixel position to the range from 0 to maxPos.
    public final int clampPosition(int offset) {
        if (offset < 0) {
            return 0;
        }
        if (offset > this.maxPos) {
            return this.maxPos;
        }
        return offset;
    }

    // Runs one display step. It advances the playback cursor, applies fling or easing to the
    // scroll offset, pushes the selection and offset into the waveform, and repositions both
    // markers. It holds the same lock as startPlayback and stopPlayback.
    public final synchronized void refreshDisplay() {
        int startXmax;
        int endXmax;
        if (this.isPlaying) {
            // Converts the player clock into a position within the whole file, then keeps the
            // cursor centered by targeting half a view width before it.
            int posInFile = this.mediaPlayer.getCurrentPosition() + this.playOffsetMs;
            int pixels = this.waveformView.millisecsToPixels(posInFile);
            this.waveformView.setPlayback(pixels);
            scrollToOffset(pixels - (this.viewWidth / 2));
            // Stops playback once the file position reaches playEndMs.
            if (posInFile >= this.playEndMs) {
                stopPlayback();
            }
        }
        if (!this.isDragging) {
            int scrollDt = this.scrollVelocity;
            if (scrollDt != 0) {
                // Scroll by the fling velocity, slowing it down each frame
                this.scrollOffset += scrollDt / 30;
                // Lowers the speed by 80 per step toward zero. For example, 300 moves the view by
                // 10 and leaves 220, then 7 and 140, then 4 and 60. A speed of 60 moves 2 and then
                // stops.
                if (this.scrollVelocity > 80) {
                    this.scrollVelocity -= 80;
                } else if (this.scrollVelocity < -80) {
                    this.scrollVelocity += 80;
                } else {
                    this.scrollVelocity = 0;
                }
                // A fling that runs past either end of the scroll range is held at that end and
                // its speed is cleared.
                if (this.scrollOffset + (this.viewWidth / 2) > this.maxPos) {
                    this.scrollOffset = this.maxPos - (this.viewWidth / 2);
                    this.scrollVelocity = 0;
                }
                if (this.scrollOffset < 0) {
                    this.scrollOffset = 0;
                    this.scrollVelocity = 0;
                }
                this.targetOffset = this.scrollOffset;
            } else {
                // Move the scroll offset gradually towards the target
                int delta = this.targetOffset - this.scrollOffset;
                // Moves a tenth of the remaining distance when it is larger than 10, otherwise one
                // pixel. For example, a gap of 55 moves 5, a gap of 7 moves 1, and a gap of -3
                // moves -1.
                this.scrollOffset += delta > 10 ? delta / 10 : delta > 0 ? 1 : delta < -10 ? delta / 10 : delta < 0 ? -1 : 0;
            }
        }
        // The waveform draws the selection and scroll position from these fields, and invalidate
        // makes it redraw with them.
        this.waveformView.selectionStart = this.startPos;
        this.waveformView.selectionEnd = this.endPos;
        this.waveformView.viewOffset = this.scrollOffset;
        this.waveformView.invalidate();
        // The start marker's screen x is its waveform position minus the scroll offset, shifted
        // left by startMarkerOffset. When the marker would be entirely off the left edge, it is
        // made transparent and parked at x 0.
        int startX = (this.startPos - this.scrollOffset) - this.startMarkerOffset;
        if (startX + this.startMarker.getWidth() < 0) {
            startXmax = 0;
            if (this.startMarkerVisible) {
                this.startMarker.setAlpha(0);
                this.startMarkerVisible = false;
            }
        } else {
            startXmax = startX;
            if (!this.startMarkerVisible) {
                // Shows the marker again on the handler's next pass rather than straight away. The
                // flag is set inside the runnable, so it stays false until then.
                this.handler.postDelayed(new Runnable() {
                    public void run() {
                        SongEditActivity_tiktik.this.startMarkerVisible = true;
                        SongEditActivity_tiktik.this.startMarker.setAlpha(255);
                    }
                }, 0);
            }
        }
        // The end marker is placed so that its right side sits endMarkerOffset pixels past endPos.
        // It uses the same hide-when-off-screen rule as the start marker.
        int endx = ((this.endPos - this.scrollOffset) - this.endMarker.getWidth()) + this.endMarkerOffset;
        if (endx + this.endMarker.getWidth() < 0) {
            endXmax = 0;
            if (this.endMarkerVisible) {
                this.endMarker.setAlpha(0);
                this.endMarkerVisible = false;
            }
        } else {
            endXmax = endx;
            if (!this.endMarkerVisible) {
                this.handler.postDelayed(new Runnable() {
                    public void run() {
                        SongEditActivity_tiktik.this.endMarkerVisible = true;
                        SongEditActivity_tiktik.this.endMarker.setAlpha(255);
                    }
                }, 0);
            }
        }
        // The start marker sits topMargin below the top of the layout. The end marker sits
        // bottomMargin above the bottom of the waveform, using the waveform's measured height.
        this.startMarker.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, startXmax, this.topMargin));
        this.endMarker.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, endXmax, this.waveformView.getMeasuredHeight() - this.endMarker.getHeight() - this.bottomMargin));
    }

    // Shows the selection width as a time, or "N/A" when endPos is before startPos. It shows an
    // empty time until the waveform is ready, because formatTime returns "" then.
    public final void updateSelectionLabel() {
        String selectionString;
        if (this.endPos >= this.startPos) {
            selectionString = formatTime(this.endPos - this.startPos) + " " + getResources().getString(R.string.audio_duration_unit);
        } else {
            selectionString = "N/A";
        }
        this.selectionText.setText(selectionString);
    }

    // Writes the selected frames to outFile in the background, then registers that file in
    // MediaStore on the main thread. kind and displayName are passed through to the MediaStore
    // entry.
    public final class SaveRingtoneTask extends AsyncTask<Void, Void, Void> {
        public int duration;
        public final File outFile;
        public final String displayName;
        public final int kind;
        public boolean success;

        @Override
        public final void onPreExecute() {
            // The save dialog is built once and reused on later saves.
            if (SongEditActivity_tiktik.this.saveDialog == null) {
                LoadingDialog.Builder builder = new LoadingDialog.Builder(SongEditActivity_tiktik.this);
                builder.setMessage(builder.context.getText(R.string.save_alert_message));
                builder.setCancelable(true);
                builder.indeterminate = false;
                builder.showPercent = false;
                SongEditActivity_tiktik.this.saveDialog = new LoadingDialog(builder);
            }
            SongEditActivity_tiktik.this.saveDialog.show();
        }

        public SaveRingtoneTask(File outFile, String displayName, int kind) {
            this.outFile = outFile;
            this.kind = kind;
            this.displayName = displayName;
        }

        @Override
        public final Void doInBackground(Void... params) {
            // Pixel bounds become seconds and then frames. The frame count is the difference
            // between the two frame positions.
            double startTime = SongEditActivity_tiktik.this.waveformView.pixelsToSeconds(SongEditActivity_tiktik.this.startPos);
            double endTime = SongEditActivity_tiktik.this.waveformView.pixelsToSeconds(SongEditActivity_tiktik.this.endPos);
            int startFrame = SongEditActivity_tiktik.this.waveformView.secondsToFrames(startTime);
            int endFrame = SongEditActivity_tiktik.this.waveformView.secondsToFrames(endTime);
            // Duration is rounded to whole seconds. For example, 12.6 s gives 13.
            this.duration = (int) ((endTime - startTime) + 0.5d);
            int numFrames = endFrame - startFrame;
            try {
                // success becomes true only when writeSegment returns without an IOException;
                // otherwise the result stays false and no entry is inserted.
                SongEditActivity_tiktik.this.soundFile.writeSegment(this.outFile, startFrame, numFrames);
                this.success = true;
                return null;
            } catch (final IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public final void onPostExecute(Void result) {
            Uri uri = null;
            if (this.success) {
                MediaStoreWriter.TrackInfo track = new MediaStoreWriter.TrackInfo(this.kind, this.duration, this.displayName, SongEditActivity_tiktik.this.songInfo.artist, SongEditActivity_tiktik.this.songInfo.album);
                // Inserts the written file as a new audio entry using the source song's artist and
                // album. outFile is deleted right after the insert, whatever the insert returns.
                uri = MediaStoreWriter.insertAudio(SongEditActivity_tiktik.this.getContentResolver(), this.outFile, track, RingtonePaths.mixerDirectory);
                this.outFile.delete();
            }
            if (SongEditActivity_tiktik.this.saveDialog != null && SongEditActivity_tiktik.this.saveDialog.isShowing()) {
                SongEditActivity_tiktik.this.saveDialog.dismiss();
            }
            // A null uri covers both a failed write and an insert that returned no entry, and
            // either case shows the save error toast.
            if (uri == null) {
                Toast.makeText(SongEditActivity_tiktik.this, SongEditActivity_tiktik.this.getResources().getText(R.string.save_ringtone_error), Toast.LENGTH_SHORT).show();
            } else {
                AnalyticsHelper.trackHappyMoment(SongEditActivity_tiktik.this, 750);
            }
        }
    }

    // Always plays from the selection start; pressing it during playback stops playback instead,
    // because startPlayback acts as a toggle.
    public final View.OnClickListener playListener = new View.OnClickListener() {
        public void onClick(View v) {
            SongEditActivity_tiktik.this.startPlayback(SongEditActivity_tiktik.this.startPos);
        }
    };

    // Looks up metadata, decodes the file and prepares the player in the background. The main
    // thread then sets up the waveform and the initial selection, or leaves the screen if loading
    // failed.
    public final class SongLoadTask extends AsyncTask<Void, Void, Void> {
        public boolean loaded = false;

        @Override
        public final void onPreExecute() {
            // The loading dialog is built once and reused.
            if (SongEditActivity_tiktik.this.loadingDialog == null) {
                LoadingDialog.Builder builder = new LoadingDialog.Builder(SongEditActivity_tiktik.this);
                builder.setTitle(R.string.progress_dialog_loading);
                builder.setMessage(builder.context.getText(R.string.progress_dialog_loading_message));
                builder.setCancelable(true);
                builder.indeterminate = false;
                builder.showPercent = false;
                SongEditActivity_tiktik.this.loadingDialog = new LoadingDialog(builder);
            }
            SongEditActivity_tiktik.this.loadingDialog.show();
        }

        @Override
        public final Void doInBackground(Void... params) {
            SongInfo info;
            String songPath = SongEditActivity_tiktik.this.audioFile.getAbsolutePath();
            String[] proj = {"_id", "artist", "album", "title", "_data", "album_id"};
            // Doubles each single quote so the path stays inside the quoted LIKE literal of the
            // selection string.
            if (songPath.contains("'")) {
                songPath = songPath.replaceAll("'", "''");
            }
            // Matches any MediaStore row whose data path contains this file's path, and reads only
            // the first row returned. Columns 1 to 3 are artist, album and title, following the
            // order of proj.
            Cursor cursor = SongEditActivity_tiktik.this.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj, "_data LIKE '%" + songPath + "%'", null, null);
            if (cursor == null || !cursor.moveToNext()) {
                info = null;
            } else {
                info = new SongInfo();
                info.artist = cursor.getString(1);
                info.album = cursor.getString(2);
                info.title = cursor.getString(3);
                Log.d("NAME11", info.title + "");
            }
            if (cursor != null) {
                cursor.close();
            }
            Log.d("ORANGEEew", "doInBackground: " + SongEditActivity_tiktik.this.audioFile.getAbsolutePath());
            // Decoding happens only when a MediaStore row was found. Without one, loaded stays
            // false and the screen shows an error and closes.
            if (info != null) {
                SongEditActivity_tiktik.this.songInfo = info;
                MediaPlayer player = null;
                try {
                    SongEditActivity_tiktik.this.soundFile = SoundFile.create(SongEditActivity_tiktik.this.audioFile.getAbsolutePath());
                    Log.d("ORANGEEew", "mSoundFile: " + SongEditActivity_tiktik.this.soundFile);
                    player = new MediaPlayer();
                    player.setDataSource(SongEditActivity_tiktik.this.audioFile.getAbsolutePath());
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.prepare();
                    // The prepared player is kept even if soundFile turns out null, but loaded is
                    // true only when both succeed.
                    SongEditActivity_tiktik.this.mediaPlayer = player;
                    if (SongEditActivity_tiktik.this.soundFile != null) {
                        this.loaded = true;
                    }
                } catch (IOException e) {
                    Log.d("ORANGEEew", "IOException: " + e.getMessage());
                    e.printStackTrace();
                    // On an IOException a player that was already created is released here, so it
                    // is not left open.
                    if (player != null) {
                        player.release();
                    }
                }
            }
            return null;
        }

        @Override
        @SuppressLint("WrongConstant")
        public final void onPostExecute(Void result) {
            if (SongEditActivity_tiktik.this.loadingDialog != null && SongEditActivity_tiktik.this.loadingDialog.isShowing()) {
                SongEditActivity_tiktik.this.loadingDialog.dismiss();
            }
            Log.d("ORANGEEew", "onPostExecute: " + this.loaded);
            if (this.loaded) {
                Log.d("SongEditFrag", "SoundFile loaded successfully");
                SongEditActivity_tiktik.this.infoContainer.setVisibility(View.VISIBLE);
                SongEditActivity_tiktik.this.markerLayout.setVisibility(View.VISIBLE);
                // Hands the decoded audio to the view and applies the screen density. heightsCache
                // is cleared and the text size is set to 12 dp before the view redraws.
                SongEditActivity_tiktik.this.waveformView.setSoundFile(SongEditActivity_tiktik.this.soundFile);
                WaveformView view = SongEditActivity_tiktik.this.waveformView;
                float viewDensity = SongEditActivity_tiktik.this.density;
                view.heightsCache = null;
                view.density = viewDensity;
                view.textPaint.setTextSize((int) (viewDensity * 12.0f));
                view.invalidate();
                WaveformView waveform = SongEditActivity_tiktik.this.waveformView;
                // maxPos becomes the waveform width at the current zoom level. Scroll and fling
                // state are reset so the view starts at the left edge.
                int levelMax = waveform.levelLengths[waveform.zoomLevel];
                SongEditActivity_tiktik.this.maxPos = levelMax;
                SongEditActivity_tiktik.this.isDragging = false;
                SongEditActivity_tiktik.this.scrollOffset = 0;
                SongEditActivity_tiktik.this.targetOffset = 0;
                SongEditActivity_tiktik.this.scrollVelocity = 0;
                double zoomFactor = waveform.zoomFactors[waveform.zoomLevel];
                // Multiplying by 0.0 makes the initial selection start 0. The end uses the same
                // formula with 15 in place of 0. For example, zoomFactor 1, scaleNum 44100 and
                // scaleDen 1024 give (int)(645.99 + 0.5) = 646.
                int startPos = (int) (0.0d * zoomFactor * waveform.scaleNum / waveform.scaleDen + 0.5d);
                SongEditActivity_tiktik.this.startPos = startPos;
                int endPos = (int) (zoomFactor * 15.0d * waveform.scaleNum / waveform.scaleDen + 0.5d);
                SongEditActivity_tiktik.this.endPos = endPos;
                // A file shorter than the default end has its selection end clamped to the
                // waveform width.
                if (SongEditActivity_tiktik.this.endPos > levelMax) {
                    SongEditActivity_tiktik.this.endPos = levelMax;
                }
                // The info line shows file type, sample rate, bitrate and the total length,
                // computed by formatting maxPos as time.
                SongEditActivity_tiktik.this.infoText.setText(SongEditActivity_tiktik.this.soundFile.getFiletypeName() + ", " + SongEditActivity_tiktik.this.soundFile.getSampleRate() + " Hz, " + SongEditActivity_tiktik.this.soundFile.getBitrate() + " kbps, " + SongEditActivity_tiktik.this.formatTime(SongEditActivity_tiktik.this.maxPos) + " " + SongEditActivity_tiktik.this.getResources().getString(R.string.audio_duration_unit));
                SongEditActivity_tiktik.this.refreshDisplay();
                SongEditActivity_tiktik.this.updateSelectionLabel();
                return;
            }
            // Shown for a missing MediaStore row, a null SoundFile or a failed player setup. The
            // screen is then closed.
            Toast.makeText(SongEditActivity_tiktik.this, SongEditActivity_tiktik.this.getResources().getText(R.string.error_loading_file), Toast.LENGTH_SHORT).show();
            SongEditActivity_tiktik.this.onBackPressed();
        }
    }
}
