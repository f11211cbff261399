// Stand-in for the PremiumHelper library's splash screen (the launcher), which can't be had here: it opens the
// intro until onboarding is complete ("intro_complete" in the library's preferences), the main activity after.
package com.zipoapps.premiumhelper.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.PremiumHelperConfiguration;

public class PHSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PremiumHelper helper = PremiumHelper.getInstance();
        PremiumHelperConfiguration configuration = helper.i.b;
        boolean introComplete = helper.d.a.getBoolean("intro_complete", false);
        startActivity(new Intent(this, introComplete ? configuration.mainActivityClass : configuration.introActivityClass));
        finish();
    }
}
