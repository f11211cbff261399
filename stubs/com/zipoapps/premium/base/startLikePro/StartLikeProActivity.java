// Stand-in for the PremiumHelper library's offer ("start like pro") screen, which can't be had here: it shows the
// layout the app configured (the app's own paywall views); the purchase button goes through the billing stand-in,
// which leaves the user unpaid; close returns, or after onboarding opens the main activity.
package com.zipoapps.premium.base.startLikePro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.premiumhelper.PremiumHelper;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

public class StartLikeProActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PremiumHelper.getInstance().i.getStartLikeProLayout());
        findViewById(R.id.ph_close_button).setOnClickListener(v -> close());
        findViewById(R.id.ph_purchase_button).setOnClickListener(v -> purchase());
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                close();
            }
        });
    }

    private void purchase() {
        View progress = findViewById(R.id.ph_progress);
        progress.setVisibility(View.VISIBLE);
        boolean paid = PremiumHelper.getInstance().purchase(this);
        progress.setVisibility(View.GONE);
        if (paid) {
            close();
        } else {
            Toast.makeText(this, R.string.ph_purchase_not_completed, Toast.LENGTH_SHORT).show();
        }
    }

    private void close() {
        if (getIntent().getSerializableExtra("premium_screen_type") == ja.b_2.START_LIKE_PRO) {
            startActivity(new Intent(this, PremiumHelper.getInstance().i.b.mainActivityClass));
        }
        finish();
    }
}
