/*
 * Runs a twelve-pad drum screen that plays sounds on tap and records the microphone to a file.
 * onCreate fills soundFiles either by walking the app assets for names ending in wav or by listing
 * a folder passed in the intent, and fromAsset then tells playPad how to open each entry. The kit
 * toggle shifts every pad by 12 entries and swaps the pad images. The record and mixes buttons
 * share recording, recorder and recordingTimer: recording starts only from the record button,
 * either button can stop it, and onDestroy finishes an active recording.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.beatepack;

import ui.LayoutScaler;
import ui.RecordingTimer;

import app.playback.AnalyticsHelper;
import app.playback.EdgeToEdgeHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MyMixesActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MydumpActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CNX_DrumActivity extends AppCompatActivity {


    /**
     * Pad views in pad-number order; pad N calls playPad(N).
     */
    public ImageView pad1, pad2, pad3, pad4, pad5, pad6, pad7, pad8, pad9, pad10, pad11, pad12;
    /**
     * false maps the pads to soundFiles entries 1 to 12, true maps them to entries 13 to 24.
     */
    public boolean alternateKit = false;
    /**
     * Holds bare entry names in asset mode and absolute paths in folder mode, in the order they
     * were listed. playPad indexes into it by pad number.
     */
    public final ArrayList<String> soundFiles = new ArrayList<String>();
    public ImageView kitToggle, recordButton, mixesButton;
    /**
     * Only the most recent pad player. Each tap replaces it, and earlier players release
     * themselves through ReleaseOnCompletionListener when their sound ends.
     */
    public MediaPlayer player;
    public MediaRecorder recorder;
    public boolean recording = false;
    /**
     * Reset to -1, with recordSeconds reset to 0, whenever a recording stops.
     */
    public int selectedIndex = -1;
    public int recordSeconds = 0;
    public TextView timerText;
    public boolean fromAsset;
    public RecordingTimer recordingTimer;
    public String folderPath;
    /**
     * Static, so all instances share it. The record button refuses to start while either slot is
     * playing, and null slots count as not playing.
     */
    public static final MediaPlayer[] previewPlayers = new MediaPlayer[2];

    /**
     * Walks the asset tree depth first, recursing into each entry before checking its name, and
     * adds entries whose names end in wav (the check has no dot). Called with "", it builds child
     * paths as "/" plus the entry name. Returns false as soon as any listing throws IOException;
     * the walk then stops, and whatever was added so far stays in the list.
     */
    public final boolean loadAssetSounds(String path) {

        try {
            String[] entries = getAssets().list(path);
            // AssetManager.list gives an empty array for a file or an empty folder, which ends the
            // recursion on that branch.
            if (entries.length <= 0) {
                return true;
            }
            for (String entry : entries) {
                if (!loadAssetSounds(path + "/" + entry)) {
                    return false;
                }
                if (entry.endsWith("wav")) {
                    this.soundFiles.add(entry);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }


    }


    /**
     * Pads are numbered 1 to 12; the alternate kit adds 12, so pad 3 uses soundFiles index 14. A
     * pad past the end of soundFiles plays nothing.
     */
    public final void playPad(int index) {

        if (alternateKit) {
            index += 12;
        }
        // Worked case: with 20 files, pad 8 on the alternate kit maps to 20 and plays
        // soundFiles.get(19), the last entry, while pad 9 maps to 21 and returns here.
        if (index > soundFiles.size()) {
            return;
        }
        String fileName = soundFiles.get(index - 1);
        try {

            // A new player per tap lets pad sounds overlap.
            player = new MediaPlayer();
            if (this.fromAsset) {
                // Assets can sit inside the packaged app, so the player is given the descriptor
                // with its start offset and length. Try-with-resources closes the descriptor once
                // setDataSource returns.
                try (AssetFileDescriptor openFd = getAssets().openFd(fileName)) {
                    player.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
                }
            } else {
                player.setDataSource(fileName);
            }

            // prepare blocks until the player is ready, so start can follow at once.
            player.prepare();
            player.start();
            player.setOnCompletionListener(new ReleaseOnCompletionListener());
        } catch (IOException io) {
            io.printStackTrace();
            // Frees the player this tap created when its source could not be opened or prepared.
            player.release();
        }

    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        // requestWindowFeature has to come before setContentView, because Android rejects it once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_cnx_drum);

        EdgeToEdgeHelper.enableEdgeToEdge(this);



        // The screen size is stored in LayoutScaler's static fields before the scaleView calls at
        // the end of onCreate.
        LayoutScaler.screenWidth = getResources().getDisplayMetrics().widthPixels;
        LayoutScaler.screenHeight = getResources().getDisplayMetrics().heightPixels;

        Intent intent = getIntent();

        // Defaults to true, so an intent without this extra uses the bundled assets.
        this.fromAsset = intent.getBooleanExtra("fromAsset", true);
        if (this.fromAsset) {
            loadAssetSounds("");
        } else {
            folderPath = intent.getStringExtra("path");
            // Every file in the folder is added whatever its type, in the order listFiles returns;
            // File does not guarantee that order is sorted.
            for (File file : new File(folderPath).listFiles()) {
                this.soundFiles.add(file.getAbsolutePath());
            }
        }
        Log.e("size", "" + soundFiles.size());
        pad1 = (ImageView) findViewById(R.id.pad_1);
        pad2 = (ImageView) findViewById(R.id.pad_2);
        pad3 = (ImageView) findViewById(R.id.pad_3);
        pad4 = (ImageView) findViewById(R.id.pad_4);
        pad5 = (ImageView) findViewById(R.id.pad_5);
        pad6 = (ImageView) findViewById(R.id.pad_6);
        pad7 = (ImageView) findViewById(R.id.pad_7);
        pad8 = (ImageView) findViewById(R.id.pad_8);
        pad9 = (ImageView) findViewById(R.id.pad_9);
        pad10 = (ImageView) findViewById(R.id.pad_10);
        pad11 = (ImageView) findViewById(R.id.pad_11);
        pad12 = (ImageView) findViewById(R.id.pad_12);
        kitToggle = (ImageView) findViewById(R.id.kit_toggle);

        recordButton = (ImageView) findViewById(R.id.beat_record);
        mixesButton = (ImageView) findViewById(R.id.beat_mixes);
        timerText = (TextView) findViewById(R.id.tv_timer);


        // While idle, this opens MyMixesActivity. While recording, it first stops the recording
        // the same way the record button does and then opens MydumpActivity instead. Both use
        // request code 1.
        mixesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!recording) {
                    Intent intent = new Intent(CNX_DrumActivity.this, MyMixesActivity.class);
                    intent.putExtra("TAG", "MusicMixerActivity");
                    startActivityForResult(intent, 1);
                    return;
                }
                // The timer is cancelled first, then the counters and flag are reset, and the
                // recorder comes last. stop finishes the file, and release frees the recorder,
                // which cannot be reused afterwards.
                recordingTimer.cancel();
                selectedIndex = -1;
                recordSeconds = 0;
                timerText.setText("00:00");
                recording = false;
                recorder.stop();
                recorder.release();

                Toast.makeText(CNX_DrumActivity.this, CNX_DrumActivity.this.getString(R.string.recording), Toast.LENGTH_LONG).show();

                recordButton.setImageResource(R.drawable.v4_mixer_record_rec_un);
                timerText.setVisibility(View.GONE);
                Intent intent = new Intent(CNX_DrumActivity.this, MydumpActivity.class);
                intent.putExtra("TAG", "MusicMixerActivity");
                startActivityForResult(intent, 1);
                AnalyticsHelper.trackHappyMoment(CNX_DrumActivity.this, 750);
            }

        });

        // Toggles recording: if a recording is running it stops and finishes the file, otherwise
        // it creates a new output file and starts a MediaRecorder.
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint shows when a preview player is playing and nothing is recording, and
                // recording does not start.
                if (((previewPlayers[0] != null && previewPlayers[0].isPlaying()) || (previewPlayers[1] != null && previewPlayers[1].isPlaying())) && !recording) {
                    Toast.makeText(CNX_DrumActivity.this, CNX_DrumActivity.this.getString(R.string.stop_playing_to_record), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (recording) {
                    recordingTimer.cancel();
                    selectedIndex = -1;
                    recordSeconds = 0;
                    timerText.setText("00:00");
                    recording = false;
                    recorder.stop();
                    recorder.release();

                    Toast.makeText(CNX_DrumActivity.this, CNX_DrumActivity.this.getString(R.string.recording), Toast.LENGTH_LONG).show();

                    recordButton.setImageResource(R.drawable.v4_mixer_record_rec_un);
                    timerText.setVisibility(View.GONE);
                    AnalyticsHelper.trackHappyMoment(CNX_DrumActivity.this, 750);
                } else {
                    try {
                        // The app name and the dir_music_mixer string are joined with no separator
                        // between them. mkdir creates only this last folder, not any missing
                        // parents.
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString() + File.separator + CNX_DrumActivity.this.getResources().getString(R.string.app_name) + CNX_DrumActivity.this.getResources().getString(R.string.dir_music_mixer));
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        String path = file.getPath();
                        // Names the file with the app name, a space and the current time. hh is
                        // the 12-hour clock, and the pattern has no AM/PM marker.
                        File outputFile = new File(path, CNX_DrumActivity.this.getResources().getString(R.string.app_name) + " " + new SimpleDateFormat("yyyy_MM_dd hh_mm_ss").format(new Date()) + ".mp3");

                        recorder = new MediaRecorder();
                        recorder.reset();
                        // MediaRecorder needs this order: audio source, output file and format,
                        // then encoder and its settings (AAC at 128000 bit/s, 2 channels, 44100 Hz),
                        // and prepare last. The .mp3 extension does not choose the container;
                        // setOutputFormat does (MPEG-4).
                        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        recorder.setOutputFile(outputFile.getAbsolutePath());
                        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        recorder.setAudioEncodingBitRate(128000);
                        recorder.setAudioChannels(2);
                        recorder.setAudioSamplingRate(44100);
                        recorder.prepare();
                        recorder.start();

                        Toast.makeText(CNX_DrumActivity.this, CNX_DrumActivity.this.getString(R.string.recording_started), Toast.LENGTH_LONG).show();
                        // The timer is created with this activity and 0 after the recorder has
                        // started, and every stop path cancels it.
                        recordingTimer = new RecordingTimer(CNX_DrumActivity.this, 0);
                        recordingTimer.start();
                        // The flag is set only after start succeeds, so a failure above releases the
                        // recorder, says so and leaves the screen idle.
                        recording = true;
                        recordButton.setImageResource(R.drawable.v4_mixer_record_rec);
                        timerText.setVisibility(View.VISIBLE);
                    } catch (Exception io) {
                        io.printStackTrace();
                        if (recorder != null) {
                            recorder.release();
                        }
                        Toast.makeText(CNX_DrumActivity.this, CNX_DrumActivity.this.getString(R.string.toast_record_error_generic), Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        // Flips alternateKit and repaints all twelve pads. The images only show which kit is
        // active; playPad reads the flag alone.
        kitToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alternateKit) {
                    alternateKit = false;
                    pad1.setImageResource(R.drawable.v4_mixer_red_1);
                    pad2.setImageResource(R.drawable.v4_mixer_red_2);
                    pad3.setImageResource(R.drawable.v4_mixer_red_3);
                    pad4.setImageResource(R.drawable.v4_mixer_red_3);
                    pad5.setImageResource(R.drawable.v4_mixer_red_1);
                    pad6.setImageResource(R.drawable.v4_mixer_purpule_4);
                    pad7.setImageResource(R.drawable.v4_mixer_purpule_4);
                    pad8.setImageResource(R.drawable.v4_mixer_red_3);
                    pad9.setImageResource(R.drawable.v4_mixer_red_2);
                    pad10.setImageResource(R.drawable.v4_mixer_red_2);
                    pad11.setImageResource(R.drawable.v4_mixer_red_1);
                    pad12.setImageResource(R.drawable.v4_mixer_red_3);

                } else {
                    alternateKit = true;

                    pad1.setImageResource(R.drawable.v4_mixer_purpule_1);
                    pad2.setImageResource(R.drawable.v4_mixer_purpule_4);
                    pad3.setImageResource(R.drawable.v4_mixer_purpule_2);
                    pad4.setImageResource(R.drawable.v4_mixer_purpule_5);
                    pad5.setImageResource(R.drawable.v4_mixer_purpule_2);
                    pad6.setImageResource(R.drawable.v4_mixer_purpule_1);
                    pad7.setImageResource(R.drawable.v4_mixer_purpule_4);
                    pad8.setImageResource(R.drawable.v4_mixer_purpule_5);
                    pad9.setImageResource(R.drawable.v4_mixer_purpule_2);
                    pad10.setImageResource(R.drawable.v4_mixer_purpule_1);
                    pad11.setImageResource(R.drawable.v4_mixer_purpule_4);
                    pad12.setImageResource(R.drawable.v4_mixer_purpule_5);
                }
            }
        });

        // Each pad passes its fixed number from 1 to 12, and playPad applies the kit offset.
        pad1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(1);
            }
        });

        pad2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(2);
            }
        });

        pad3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(3);
            }
        });

        pad4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(4);
            }
        });

        pad5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(5);
            }
        });

        pad6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(6);
            }
        });

        pad7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(7);
            }
        });

        pad8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(8);
            }
        });

        pad9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(9);
            }
        });

        pad10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(10);
            }
        });
        pad11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(11);
            }
        });

        pad12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPad(12);
            }
        });

        // The back button goes through onBackPressed, so leaving by it reaches onDestroy, which
        // finishes any active recording.
        View v = findViewById(R.id.back_btn);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // scaleView gets 90 by 90 for the back button, 302 by 298 for each pad, and 362 by 129
        // with false for the kit toggle.
        LayoutScaler.scaleView(v, 90, 90, true);


        LayoutScaler.scaleView(pad1, 302, 298, true);
        LayoutScaler.scaleView(pad2, 302, 298, true);
        LayoutScaler.scaleView(pad3, 302, 298, true);
        LayoutScaler.scaleView(pad4, 302, 298, true);
        LayoutScaler.scaleView(pad5, 302, 298, true);
        LayoutScaler.scaleView(pad6, 302, 298, true);
        LayoutScaler.scaleView(pad7, 302, 298, true);
        LayoutScaler.scaleView(pad8, 302, 298, true);
        LayoutScaler.scaleView(pad9, 302, 298, true);
        LayoutScaler.scaleView(pad10, 302, 298, true);
        LayoutScaler.scaleView(pad11, 302, 298, true);
        LayoutScaler.scaleView(pad12, 302, 298, true);
        LayoutScaler.scaleView(kitToggle, 362, 129, false);

    }

    @Override
    public void onDestroy() {
        // Leaving the screen while recording stops the clock and finishes the file, as the record
        // button does.
        if (recording) {
            recordingTimer.cancel();
            recording = false;
            recorder.stop();
            recorder.release();
        }
        super.onDestroy();
    }


}
