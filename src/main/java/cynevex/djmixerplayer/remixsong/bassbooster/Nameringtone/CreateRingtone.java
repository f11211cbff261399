/*
 * Runs a screen where the user types a name, picks a prefix and a phrase, hears them spoken
 * through a TextToSpeech engine, and saves or shares that speech as an mp3 ringtone. The engine is
 * created in onCreate, and onInit sets its language from the "lng" entry in the "MyPrefs"
 * preferences. Every speak, save and share starts from the shared speechText buffer, which each
 * click handler clears and appendSpeechText then fills from topText, nameInput and bottomText.
 * Saving and sharing run an AsyncTask that writes the file through MediaStore on API 30 and up, or
 * to a directory path below that. The task blocks on a SynthesisWaiter until the engine finishes,
 * registers the file, and after a delay reports success or opens a share chooser. The textToSpeech
 * field is static, so PrefixClickListener can stop playback through it.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Nameringtone;

import app.playback.AnalyticsHelper;
import app.playback.EdgeToEdgeHelper;
import app.playback.RingtonePaths;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import resources.ResourceHelper;
import tts.PhraseChoiceListener;
import tts.SpeechSynthesizer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

/**
 * The activity is its own TextToSpeech init listener, so onInit runs once the engine constructed
 * in onCreate has bound.
 */
@SuppressLint("WrongConstant")
public class CreateRingtone extends AppCompatActivity
        implements TextToSpeech.OnInitListener {
    /**
     * Each onCreate replaces this engine and onDestroy shuts it down; the static field keeps
     * pointing at a shut-down engine until the next onCreate.
     */
    public static TextToSpeech textToSpeech;
    /**
     * Set once per onCreate and appended to every file name, so saves made during one visit with
     * the same name reuse one name, e.g. name "anna" with startTime 12345 gives
     * "anna12345_namering.mp3".
     */
    public long startTime;
    public ImageView speakIcon;
    public SeekBar volumeBar;
    public TextView volumeLabel;
    public SharedPreferences prefs;
    /**
     * The caller must clear this buffer before appendSpeechText, or the text repeats; the tasks
     * append to it on their worker thread.
     */
    public final StringBuilder speechText = new StringBuilder();
    public File ringtoneDir;
    public LinearLayout optionsLayout;
    public ImageButton toggleButton;
    /**
     * 1 means the options layout is visible and 2 means it is gone; ToggleVisibilityListener flips
     * between the two.
     */
    public int toggleState = 1;
    public TextView topText, bottomText;
    public EditText nameInput;
    public ImageView saveNameButton;
    public LinearLayout shareLayout, speakLayout, playLayout, prefixLayout;
    /**
     * The save path, insertRingtoneMedia and scanMediaFile all set this value; the share runnable
     * reads it as the stream to send.
     */
    public Uri ringtoneUri;
    /**
     * Only the save task uses this dialog; the share task keeps its own ProgressDialog.
     */
    public Dialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_create_ringtone);
        EdgeToEdgeHelper.enableEdgeToEdge(this);
        // Allow file:// URIs to be handed to other apps
        try {
            // The method is static, so it is invoked with a null receiver; if the lookup or the
            // call throws, the trace is printed and creation continues.
            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
            m.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        speakIcon = (ImageView) findViewById(R.id.speak_icon);
        ImageView back_icon = findViewById(R.id.back_icon);
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Here "lng" is only logged; onInit reads the same preference again to choose the speech
        // language.
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        Log.e("", "Key " + prefs.getInt("Key", 0));
        Log.e("", "Language" + prefs.getString("lng", "en_US"));
        startTime = System.currentTimeMillis();
        // The engine binds asynchronously, and onInit reports when it is ready; speak calls made
        // before then have no engine to run on.
        textToSpeech = new TextToSpeech(this, this);
        toggleState = 1;
        speakLayout = findViewById(R.id.speakLayout);
        playLayout = findViewById(R.id.playLayout);
        prefixLayout = findViewById(R.id.prefixLayout);
        optionsLayout = findViewById(R.id.controlLayout);
        nameInput = (EditText) findViewById(R.id.nameInputText);
        ImageButton phraseButton = (ImageButton) findViewById(R.id.phraseButton);
        topText = ((TextView) findViewById(R.id.topText));
        // These are the default prefix and phrase that the prefix and phrase dialogs later
        // replace.
        topText.setText("Hey");
        bottomText = ((TextView) findViewById(R.id.bottomText));
        bottomText.setText("Your Phone is ringing , please answer the phone ");
        // A tap on the control layout opens the phrase picker.
        optionsLayout.setOnClickListener(new PhraseDialogListener());
        this.toggleButton = (ImageButton) findViewById(R.id.controlToggle);
        this.toggleButton.setOnClickListener(new ToggleVisibilityListener());
        volumeLabel = (TextView) findViewById(R.id.volumeOption);
        volumeBar = (SeekBar) findViewById(R.id.volumeBar);
        final AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Percent of the music stream maximum, e.g. stream volume 9 of 15 gives 60 percent.
        final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float percent = 100f * audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / maxVolume;
        volumeLabel.setText(getString(R.string.volumeOption, (int) percent));
        // The progress is set before the change listener is attached below, so this starting value
        // does not write back to the stream.
        volumeBar.setProgress((int) percent);
        RelativeLayout controlBar = (RelativeLayout) findViewById(R.id.controlBar);
        saveNameButton = (ImageView) findViewById(R.id.saveNameButton);
        shareLayout = findViewById(R.id.shareButton);
        playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any preview is stopped first, so speech does not overlap the file being written.
                if (textToSpeech != null) {
                    textToSpeech.stop();
                }
                // The text is trimmed, so a name made only of spaces counts as empty and nothing
                // is written.
                if (nameInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), getString(R.string.please_write_name), Toast.LENGTH_LONG).show();
                    return;
                }

                // The buffer is cleared because the task's doInBackground appends to it.
                speechText.setLength(0);
                new CreateRingtoneTask().execute(new Void[0]);

            }
        });
        this.volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onProgressChanged(SeekBar bar, final int progressValue, boolean fromUser) {
                // Worked example: progress 60 of a maximum 15 gives 900, then 9.0, so the stream is
                // set to 9.
                float progressVolume = maxVolume * progressValue;
                // The fromUser flag is ignored, so any progress change, by touch or set in code,
                // moves the stream volume.
                Log.d("Volume", progressVolume + "'1");
                // seek bar runs 0..100, the music stream 0..maxVolume
                progressVolume = progressVolume / 100;
                Log.d("Volume", progressVolume + "'2");

                volumeLabel.setText(getString(R.string.volumeOption, progressValue));
                // While this activity is in front, the hardware volume keys act on the music
                // stream, which is the stream this bar controls.
                setVolumeControlStream(AudioManager.STREAM_MUSIC);
                try {
                    // The cast truncates, e.g. progress 50 with a maximum of 15 gives 7.5 and sets
                    // 7; any exception is swallowed, so the label can move while the stream stays
                    // unchanged.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) progressVolume, 0);
                } catch (Exception e) {

                }
            }
        });
        speakLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buffer is cleared before the name check, so a failed check still leaves it
                // empty.
                speechText.setLength(0);
                if (nameInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), getString(R.string.please_write_name), Toast.LENGTH_LONG).show();
                    return;
                }
                appendSpeechText();
                if (textToSpeech != null) {
                    // The same control both starts and stops speech: while speaking, a tap stops
                    // the speech and shows the play icon.
                    if (textToSpeech.isSpeaking()) {
                        speakIcon.setImageDrawable(ResourceHelper.getDrawable(CreateRingtone.this, R.drawable.ic_play_on));
                        textToSpeech.stop();
                    } else {
                        speakIcon.setImageDrawable(ResourceHelper.getDrawable(CreateRingtone.this, R.drawable.ic_play_off));
                        HashMap<String, String> hashMap = new HashMap<>();
                        // The spoken text doubles as the utterance id.
                        hashMap.put("utteranceId", speechText.toString());
                        // QUEUE_FLUSH drops anything already queued.
                        textToSpeech.speak(speechText.toString(), TextToSpeech.QUEUE_FLUSH, hashMap);

                        // Each press installs a new listener; the save and share tasks replace it
                        // with their SynthesisWaiter, so after a task has run, onDone no longer
                        // resets this icon until the next press installs it again.
                        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                            @Override
                            public void onStart(String utteranceId) {

                            }

                            @Override
                            public void onDone(String utteranceId) {
                                // Called on the engine's binder thread; the icon is set on the UI thread.
                                runOnUiThread(() -> speakIcon.setImageDrawable(ResourceHelper.getDrawable(CreateRingtone.this, R.drawable.ic_play_off_1)));

                            }

                            @Override
                            public void onError(String utteranceId) {

                            }
                        });
                    }
                }
            }
        });
        saveNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateRingtone.this, SaveNameRingtone.class);
                intent.putExtra("from", "activity");
                // If SaveNameRingtone is already in the back stack, the activities above it are
                // finished and it is brought forward.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.zipoapps.premiumhelper.d_2.L.getClass();
                com.zipoapps.premiumhelper.d_2.a_2.a().f();
                // As with play, speech is stopped, the name is checked and the buffer is cleared
                // before the task runs.
                if (textToSpeech != null) {
                    textToSpeech.stop();
                }
                if (nameInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), getString(R.string.please_write_name), Toast.LENGTH_LONG).show();
                    return;
                }
                speechText.setLength(0);
                new ShareRingtoneTask().execute(new Void[0]);
            }
        });
        // "None" removes the prefix, because appendSpeechText skips that value in any letter case.
        final CharSequence[] prefixArray = {"None", "Hey", "Hi", "Mister", "Miss", "Doctor", "Dear", "Excuse me",
                "Officer", "Detective", "Cornel", "Chief", "What\u2019s up"};
        prefixLayout.setOnClickListener(new PrefixClickListener(this, prefixArray));
    }

    @Override
    public final void onDestroy() {
        if (textToSpeech != null) {
            // Speech is stopped before the engine is released, so the binding is torn down with no
            // utterance still playing.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            if (prefs == null) {
                prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
            }
            // The whole stored string, by default "en_US", is passed as the language of the
            // Locale.
            int result = textToSpeech.setLanguage(new Locale(prefs.getString("lng", "en_US")));
            // Missing data or an unsupported language is only logged; no message is shown and the
            // engine stays in use.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
                return;
            }
            return;
        }
        // Reached only when status is not SUCCESS; the engine object stays in the static field.
        Log.e("TTS", "Initilization Failed");
    }


    /**
     * Hides or shows the options layout and swaps the toggle's background to match; any
     * toggleState value other than 1 or 2 does nothing.
     */
    public final class ToggleVisibilityListener implements View.OnClickListener {

        public void onClick(View view) {
            if (toggleState == 1) {
                optionsLayout.setVisibility(View.GONE);
                toggleButton.setBackgroundResource(R.drawable.control_e);
                toggleState = 2;
            } else if (toggleState == 2) {
                optionsLayout.setVisibility(View.VISIBLE);
                toggleButton.setBackgroundResource(R.drawable.controldefault);
                toggleState = 1;
            }
        }
    }

    /**
     * Stops any preview and shows eight fixed phrases; the activity and the same array go to
     * PhraseChoiceListener, which handles the choice.
     */
    public final class PhraseDialogListener implements View.OnClickListener {

        public void onClick(View view) {
            if (textToSpeech != null) {
                textToSpeech.stop();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(CreateRingtone.this);
            builder.setTitle(CreateRingtone.this.getString(R.string.select_phrase));
            CharSequence items[] = new CharSequence[8];
            items[0] = "Your Phone is ringing, please answer the phone";
            items[1] = "Please answer the phone";
            items[2] = "Your phone is ringing";
            items[3] = "Please pick up call";
            items[4] = "Someone is calling you, take your phone";
            items[5] = "Please receive your call";
            items[6] = "Please check your phone, Call is receiving";
            items[7] = "Your phone is ringing please take a look";
            PhraseChoiceListener listener = new PhraseChoiceListener(CreateRingtone.this, items);

            builder.setItems(items, listener).create().show();
        }
    }

    /**
     * Adds the spoken text: a choice of "None", in any letter case, leaves that part out; order is
     * prefix, name, phrase, with a space between parts.
     */
    public final void appendSpeechText() {
        // Worked example: prefix "Hey", name "Anna" and phrase "Please answer the phone" give "Hey
        // Anna Please answer the phone"; with prefix "None" the result is "Anna Please answer the
        // phone".
        if (!topText.getText().toString().equalsIgnoreCase("None")) {
            speechText.append(topText.getText().toString()).append(' ');
        }
        speechText.append(nameInput.getText().toString());
        if (!bottomText.getText().toString().equalsIgnoreCase("None")) {
            speechText.append(' ').append(bottomText.getText().toString());
        }
    }

    /**
     * Builds the text, writes the mp3 in the background, then waits a further 4 seconds before
     * closing the dialog and reporting success.
     */
    public final class CreateRingtoneTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * This stays null when nothing was written; on API 30 and up it holds a content uri
         * string, and below that a file path.
         */
        public String outputPath;

        /**
         * Posted from onPostExecute, so it runs on the main thread once the delay has passed.
         */
        public final class CreateRingtoneDoneRunnable implements Runnable {

            public final void run() {
                if (getActivity().progressDialog != null && getActivity().progressDialog.isShowing()) {
                    getActivity().progressDialog.dismiss();
                }
                // This is a second scan broadcast for the same output, sent just before the
                // success toast.
                scanMediaFile(getActivity(), outputPath);
                Toast.makeText(getActivity(), getActivity().getString(R.string.save_successfully), Toast.LENGTH_SHORT).show();
                AnalyticsHelper.trackHappyMoment(getActivity(), 750);
            }
        }

        @Override
        protected void onPreExecute() {
            // The dialog is stored on the activity so the delayed runnable can dismiss it; the
            // layout is inflated with no parent because it becomes the dialog's whole content.
            this.getActivity().progressDialog = new Dialog(this.getActivity());
            View v = LayoutInflater.from(this.getActivity()).inflate(R.layout.enjoy_drop_progress_view, null);
            this.getActivity().progressDialog.setContentView(v);
            RelativeLayout progressLayout = v.findViewById(R.id.progress_layout);
            // The dialog cannot be cancelled, so a back press cannot dismiss it while the file is
            // written.
            getActivity().progressDialog.setCancelable(false);
            getActivity().progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void[] params) {
            // The buffer is filled here, on the worker thread, from the current view contents; the
            // click handler cleared it before execute.
            getActivity().appendSpeechText();
            SynthesisWaiter waiter = new SynthesisWaiter();
            // The waiter must be installed before synthesis starts so that the completion callback
            // reaches its latch; this replaces the preview listener.
            textToSpeech.setOnUtteranceProgressListener(waiter);
            // On API 30 and up, a MediaStore insert provides a uri, and the engine writes through
            // a descriptor opened on that uri.
            if (Build.VERSION.SDK_INT >= 30) {
                String name = getActivity().nameInput.getText().toString().toLowerCase();
                String fileName = name + startTime + "_namering" + ".mp3";
                ContentResolver resolver = getActivity().getContentResolver();
                String relativePath = RingtonePaths.ringtoneRelativePath;
                Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                ContentValues values = new ContentValues(4);
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                // DATE_ADDED is stored in seconds, so the milliseconds are divided by 1000.
                values.put(MediaStore.MediaColumns.DATE_ADDED, (int) (System.currentTimeMillis() / 1000));
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
                // If the insert returns null, nothing is written and outputPath stays null; later
                // scans then return early.
                Uri uri = resolver.insert(collection, values);
                if (uri != null) {
                    ContentResolver r = getActivity().getContentResolver();
                    ParcelFileDescriptor par = null;
                    try {
                        // Mode "w" opens the new entry for writing; a FileNotFoundException leaves
                        // the descriptor null and skips synthesis.
                        par = r.openFileDescriptor(uri, "w");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (par != null) {
                        Bundle param = new Bundle();
                        param.putString("utteranceId", speechText.toString());
                        // The request is queued and this thread then blocks until the engine
                        // finishes, fails or stops, but only if the request was accepted.
                        waiter.await(SpeechSynthesizer.synthesizeToFile(textToSpeech, speechText.toString(), param, par, speechText.toString()));
                        try {
                            // The descriptor is closed only after the wait, so the engine has
                            // stopped writing before it is released; a failed close is ignored.
                            par.close();
                        } catch (IOException e) {
                        }

                        outputPath = uri.toString();
                    }
                }
            } else
            {
                // Below API 30 the file goes into a directory path, created here if it does not
                // yet exist.
                ringtoneDir = new File(RingtonePaths.downloadRingtonePath);
                if (!ringtoneDir.mkdirs()) {
                    ringtoneDir.mkdirs();
                }
                HashMap<String, String> hashMap = new HashMap<String, String>();
                // outputPath is assigned inline, and any earlier file at that path is deleted
                // together with its media row before it is written again.
                deleteExistingFile(getActivity(), outputPath = ringtoneDir.toString() + File.separator + getActivity().nameInput.getText().toString().toLowerCase() + startTime + "_namering" + ".mp3");
                hashMap.put("utteranceId", speechText.toString());
                // This older overload takes a HashMap of parameters and a plain path instead of a
                // descriptor.
                waiter.await(textToSpeech.synthesizeToFile(speechText.toString(), hashMap, outputPath));
                // This runs after the wait, so the SIZE column reads the length of the file once
                // it has been written.
                insertRingtoneMedia(outputPath);
            }
            // Every path returns true; a failure shows only as a null outputPath or a file that
            // was never written.
            return true;
        }

        protected void onPostExecute(Boolean result) {
            // If the dialog is no longer showing, no scan, dismissal or toast happens.
            if (getActivity().progressDialog != null && getActivity().progressDialog.isShowing()) {
                // doInBackground has waited for the engine to write the file.
                scanMediaFile(getActivity(), outputPath);
                // The Handler is created on the main thread, where onPostExecute runs, so the
                // runnable also runs there 4000 ms later.
                new Handler().postDelayed(new CreateRingtoneDoneRunnable(), 4000);
            }
        }

        final CreateRingtone getActivity() {
            return CreateRingtone.this;
        }
    }

    /**
     * Writes the file as the save task does, but records ringtoneUri, scans from the worker thread
     * and, after 3000 ms, offers the file to a share chooser.
     */
    public final class ShareRingtoneTask extends AsyncTask<Void, Void, Boolean> {
        public String outputPath;
        /**
         * The task keeps its own dialog here rather than the activity's progressDialog field.
         */
        public ProgressDialog progressDialog = null;

        public final class ShareRingtoneRunnable implements Runnable {

            public final void run() {
                // The dialog is dismissed before the share starts; failures inside the try block
                // are only logged.
                progressDialog.dismiss();
                try {
                    scanMediaFile(getActivity(), outputPath);
                    Intent shareAudioFileIntent = new Intent(Intent.ACTION_SEND);
                    shareAudioFileIntent.setType("audio/*");
                    // On API 30 and up this is the MediaStore uri. Below that, the scans in
                    // doInBackground and just above overwrite it with a file uri, which the
                    // StrictMode call in onCreate lets other apps receive.
                    shareAudioFileIntent.putExtra(Intent.EXTRA_STREAM, getActivity().ringtoneUri);
                    getActivity().startActivity(Intent.createChooser(shareAudioFileIntent, getActivity().getString(R.string.share_via)));
                } catch (Exception e) {
                    Log.e("", new StringBuilder("Error :: ").append(e.getMessage()).toString());
                }
            }
        }

        @Override
        protected void onPreExecute() {
            this.progressDialog = new ProgressDialog(this.getActivity());
            this.progressDialog.setMessage(this.getActivity().getString(R.string.generating_please_wait));
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void[] params) {
            getActivity().appendSpeechText();
            SynthesisWaiter waiter = new SynthesisWaiter();
            textToSpeech.setOnUtteranceProgressListener(waiter);
            if (Build.VERSION.SDK_INT >= 30) {
                String name = getActivity().nameInput.getText().toString().toLowerCase();
                String fileName = name + startTime + "_namering" + ".mp3";
                ContentResolver resolver = getActivity().getContentResolver();
                String relativePath = RingtonePaths.ringtoneRelativePath;
                Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                ContentValues values = new ContentValues(4);
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.DATE_ADDED, (int) (System.currentTimeMillis() / 1000));
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
                Uri uri = resolver.insert(collection, values);
                if (uri != null) {
                    ContentResolver r = getActivity().getContentResolver();
                    ParcelFileDescriptor par = null;
                    try {
                        par = r.openFileDescriptor(uri, "w");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (par != null) {
                        Bundle param = new Bundle();
                        param.putString("utteranceId", speechText.toString());
                        waiter.await(SpeechSynthesizer.synthesizeToFile(textToSpeech, speechText.toString(), param, par, speechText.toString()));
                        try {
                            par.close();
                        } catch (IOException e) {
                        }

                        outputPath = uri.toString();
                        // Only the share task stores this uri on this path; the save task keeps it
                        // only as the outputPath string.
                        ringtoneUri = uri;
                    }
                }
            } else {
                ringtoneDir = new File(RingtonePaths.downloadRingtonePath);
                if (!ringtoneDir.mkdirs()) {
                    ringtoneDir.mkdirs();
                }
                HashMap<String, String> hashMap = new HashMap<String, String>();
                deleteExistingFile(getActivity(), outputPath = ringtoneDir.toString() + File.separator + getActivity().nameInput.getText().toString().toLowerCase() + startTime + "_namering" + ".mp3");
                hashMap.put("utteranceId", speechText.toString());
                waiter.await(textToSpeech.synthesizeToFile(speechText.toString(), hashMap, outputPath));
                insertRingtoneMedia(outputPath);
            }
            // Below API 30 this scan also sets ringtoneUri to the file uri, replacing the one
            // insertRingtoneMedia stored.
            scanMediaFile(getActivity(), outputPath);
            return true;
        }

        protected void onPostExecute(Boolean result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                Log.e("", "Share file path" + ringtoneUri);
                new Handler().postDelayed(new ShareRingtoneRunnable(), 3000);
            }
        }

        final CreateRingtone getActivity() {
            return CreateRingtone.this;
        }
    }

    /**
     * Lets a task wait until the engine has written (or failed or stopped writing) the file it
     * was handed; synthesizeToFile only queues the writing.
     */
    public static final class SynthesisWaiter extends UtteranceProgressListener {
        /**
         * The latch is one-shot and counts down once, so whichever of done, error or stop arrives
         * first releases the task, and later counts have no effect. The utterance id is not
         * checked, so a callback for any utterance on this engine also releases it.
         */
        public final CountDownLatch done = new CountDownLatch(1);

        @Override
        public void onStart(String utteranceId) {
        }

        @Override
        public void onDone(String utteranceId) {
            done.countDown();
        }

        @Override
        public void onError(String utteranceId) {
            done.countDown();
        }

        @Override
        public void onStop(String utteranceId, boolean interrupted) {
            done.countDown();
        }

        /** Waits for the file when the engine accepted the request (status SUCCESS). */
        public void await(int status) {
            try {
                // For any other status, such as ERROR, the method returns at once, so a rejected
                // request cannot block the task forever.
                if (status == TextToSpeech.SUCCESS) {
                    done.await();
                }
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the method returns without waiting further
                // for the file.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * The media row is removed only when the file exists. All exceptions are logged, and the
     * results of both deletes are ignored.
     */
    public static void deleteExistingFile(CreateRingtone ringtone, String path) {
        try {

            File file = new File(path);
            if (file.exists()) {
                file.delete();

                try {

                    // The audio table is chosen from the path itself, and rows whose DATA column
                    // equals that path are the ones deleted.
                    Uri uri = MediaStore.Audio.Media.getContentUriForPath(path);

                    Log.e("", "=====Enter ====" + uri);
                    ringtone.getContentResolver().delete(uri,
                            MediaStore.MediaColumns.DATA + "=?", new String[]{path});

                } catch (Exception e) {
                    Log.e("", "=====Error ====" + e);
                }
            }

        } catch (Exception e) {
            Log.e("", "=====Error ====" + e);

        }
    }

    public static void scanMediaFile(CreateRingtone ringtone, String outputPath) {
        // Nothing was written when the insert failed; from API 30 outputPath is a content uri.
        if (outputPath == null) {
            return;
        }
        // A "content:" prefix marks a MediaStore uri written on API 30 and up; any other string is
        // taken as a file path.
        Uri uri = outputPath.startsWith("content:") ? Uri.parse(outputPath) : Uri.fromFile(new File(outputPath));
        if (Build.VERSION.SDK_INT < 30) {
            // Only below API 30 does this store the file uri as the share target.
            ringtone.ringtoneUri = uri;
        }
        // The media scanner is asked to index the file so that other apps can see it.
        ringtone.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    public final void insertRingtoneMedia(String path) {
        // Only the file name is kept, e.g. a path ending in "/anna12345_namering.mp3" gives
        // "anna12345_namering.mp3", which is used as both DISPLAY_NAME and TITLE.
        String name = path.substring(path.lastIndexOf("/") + 1);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.TITLE, name);
        values.put(MediaStore.MediaColumns.DATA, path);
        // The size comes from the file on disk and is 0 if that file does not exist.
        values.put(MediaStore.MediaColumns.SIZE, new File(path).length());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.AudioColumns.ARTIST, getResources().getString(R.string.app_name));
        // The flags mark the entry only as a ringtone, not as a notification, alarm or music.
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);
        try {
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(path);
            if (uri == null) {
                return;
            }
            // Any existing row for this path is deleted first, so saving the same path again
            // leaves a single row.
            getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
            Uri newUri = this.getApplicationContext().getContentResolver().insert(uri, values);
            // The insert result is stored even when it is null; if any step throws, the exception
            // is swallowed and ringtoneUri keeps its previous value.
            ringtoneUri = newUri;
        } catch (Exception e) {
        }
    }
}
