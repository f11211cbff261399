/*
 * Shows a SongsFragment inside the layout's base container, with edge-to-edge drawing turned on.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.AudioCutter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.player.SongsFragment;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import app.playback.EdgeToEdgeHelper;

public class MyRingtoneActivity_tiktik extends AppCompatActivity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktik_activity_my_ringtone);
        EdgeToEdgeHelper.enableEdgeToEdge(this);
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the one already added and a second add would stack a copy.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.base, new SongsFragment());
            transaction.commit();
        }
    }
}
