/*
 * Menu screen with three rows (creations, recordings, mixes) and a back button, each given a click
 * listener built from this activity and an integer argument. performBackPressed and
 * originalOnBackPressed give code outside the class a public route to the back handling inherited
 * from AppCompatActivity.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import app.clicks.ActionClickListener;
import app.clicks.MenuClickListener;
import app.clicks.MultiActionClickListener;
import app.playback.EdgeToEdgeHelper;

import listeners.OptionClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

public class MyCreationActivity extends AppCompatActivity {

    public LinearLayout myCreationsLayout, recordingsLayout, mixesLayout;

    // Runs the default back handling for the given activity
    public static void performBackPressed(MyCreationActivity activity) {
        activity.originalOnBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        EdgeToEdgeHelper.enableEdgeToEdge(this);
        myCreationsLayout = findViewById(R.id.myCreationsLayout);
        recordingsLayout = findViewById(R.id.recordingsLayout);
        mixesLayout = findViewById(R.id.mixesLayout);

        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new MenuClickListener(this, 2));
        myCreationsLayout.setOnClickListener(new MultiActionClickListener(this, 3));
        recordingsLayout.setOnClickListener(new ActionClickListener(this, 3));
        mixesLayout.setOnClickListener(new OptionClickListener(this, 1));
    }

    /**
     * Exposes super.onBackPressed(), which code outside this class cannot call directly on the
     * superclass.
     */
    public void originalOnBackPressed() {
        super.onBackPressed();
    }
}
