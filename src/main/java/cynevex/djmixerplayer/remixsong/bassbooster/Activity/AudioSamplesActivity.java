/*
 * Hosts an audio-samples screen: onCreate inflates the layout, wires the back icon and, on a fresh
 * start, adds one AudioSamplesFragment to the fragment container. onResume calls PermissionUtils
 * each time the screen comes back to the foreground. Touch dispatch is intercepted so that a tap
 * outside a focused EditText drops its focus and hides the soft keyboard, and the event then
 * continues as usual.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import app.playback.EdgeToEdgeHelper;
import app.playback.PermissionUtils;
import app.clicks.MultiActionClickListener;
import app.player.AudioSamplesFragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

public class AudioSamplesActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_samples);
        EdgeToEdgeHelper.enableEdgeToEdge(this);

        ImageView ivBack = findViewById(R.id.ivBack);

        // The back icon is optional in the layout, so the listener is set only when the view
        // exists.
        if (ivBack != null) {
            ivBack.setOnClickListener(new MultiActionClickListener(this, 2));
        }

        // A restored activity gets its fragment back from the fragment manager, and adding it
        // again would stack a duplicate in the container.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, new AudioSamplesFragment());
            fragmentTransaction.commit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, not only at creation, so a permission revoked while the app
        // was in the background is checked again on return.
        PermissionUtils.launchMainIfPermissionsMissing(this);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the finger-down that starts a gesture is checked, and moves and ups pass straight
        // through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                // Raw coordinates are screen-based, which matches the global rect. For example, a
                // focused field spanning (0,100)-(1080,250) keeps focus for a tap at y=200 but
                // loses it for a tap at y=400.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    view.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        }
        // The event is always passed on, so the tapped view still receives its click.
        return super.dispatchTouchEvent(ev);
    }
}
