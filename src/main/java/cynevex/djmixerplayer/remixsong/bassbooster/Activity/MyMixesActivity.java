/*
 * Builds the mixes screen: it sets the layout, turns on edge-to-edge drawing and, on first
 * creation only, adds a MusicPlayerFragment to the fragment container.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.playback.EdgeToEdgeHelper;
import app.player.MusicPlayerFragment;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

/**
 * Lists the recorded mixes and plays them in place (MusicPlayerFragment).
 */
public class MyMixesActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_mixes);
        EdgeToEdgeHelper.enableEdgeToEdge(this);
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // Adding it on every creation would stack a second player fragment on top of the
            // restored one.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new MusicPlayerFragment())
                    .commit();
        }
    }
}
