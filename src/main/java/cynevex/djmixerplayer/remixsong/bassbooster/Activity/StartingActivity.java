/*
 * Start screen: it builds the permission list for the running Android version, asks for any that
 * are not yet granted, and wires each home button to its own listener. getRequiredPermissions is
 * static and returns a new array on each call. onCreate calls it twice, once for the
 * PermissionRequester and once for the missing-permission check. Requests start only from
 * onCreate, so a denied permission is not asked for again until the activity is created anew.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import app.clicks2.ActionClickListener2;
import app.clicks2.EditClickListener;
import app.clicks2.GenericClickListener;
import app.clicks2.MultiScreenClickListener;

import app.playback.EdgeToEdgeHelper;
import app.playback.PermissionUtils;

import app.ui.actions.ViewClickHandler;

import navigation.BackClickListener;

import logs.LogsClickListener;

import start.StartClickListener;

import app.permissions.PermissionRequester;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

public class StartingActivity extends AppCompatActivity {

	public View startButton, libraryButton, mixerButton, recordButton, settingsButton , browseButton,dumpButton;
	public ImageView logoImage;
	public PermissionRequester permissionHelper;	

	/**
	 * Chooses the set by API level. 33 and above asks for READ_MEDIA_AUDIO, POST_NOTIFICATIONS and
	 * RECORD_AUDIO; 30 to 32 asks for READ_EXTERNAL_STORAGE and RECORD_AUDIO; 29 and below adds
	 * WRITE_EXTERNAL_STORAGE to those two. RECORD_AUDIO is in every set, and an API 31 device, for
	 * example, gets two entries.
	 */
	public static String[] getRequiredPermissions() {
    if (Build.VERSION.SDK_INT >= 33) {
        // Android 13+
        return new String[]{
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.RECORD_AUDIO
        };
    } else if (Build.VERSION.SDK_INT >= 30) {
        // Android 11 & 12
        return new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
        };
    } else {
        // Android 10 and below
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
        };
    }
}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_starting);
		EdgeToEdgeHelper.enableEdgeToEdge(this);

		// The requester is built before the check below so that it exists when the request is made
		// through it.
		permissionHelper = new PermissionRequester(this,
				getRequiredPermissions()
        );
		// A request is made only when at least one permission in the list is still missing; with
		// all of them granted, nothing is shown.
		if (PermissionUtils.hasMissingPermissions(this, getRequiredPermissions()))
		{
			PermissionUtils.requestPermissions(this, permissionHelper, null);
		} 

		// These views are looked up after the permission request is started, so the request does
		// not wait on the layout wiring below.
		startButton = findViewById(R.id.startButton);
		libraryButton = findViewById(R.id.btnLibrary);
		mixerButton = findViewById(R.id.btnMixer);
		recordButton = findViewById(R.id.btnRecord);
		settingsButton = findViewById(R.id.ivSettings);
		browseButton  = findViewById(R.id.btnBrowse);
		dumpButton = findViewById(R.id.btnMakeAMixtape);
		logoImage = findViewById(R.id.ivLogo);

		startButton.setOnClickListener(new StartClickListener(this, 2));
         libraryButton.setOnClickListener(new BackClickListener(this, 3));
         settingsButton.setOnClickListener(new MultiScreenClickListener(this, 2));
         logoImage.setOnClickListener(new LogsClickListener(this, 3));
         mixerButton.setOnClickListener(new ViewClickHandler(this, 1));
		 recordButton.setOnClickListener(new GenericClickListener(this, 2));
		 browseButton.setOnClickListener(new ActionClickListener2(this, 1));
		 dumpButton.setOnClickListener(new EditClickListener(this, 1));
	}
}
