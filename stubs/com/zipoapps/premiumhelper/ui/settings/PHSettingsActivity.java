// Stand-in for the PremiumHelper library's settings screen, which can't be had here.
package com.zipoapps.premiumhelper.ui.settings;

import androidx.appcompat.app.AppCompatActivity;

public class PHSettingsActivity extends AppCompatActivity {
    public static final int d_4 = 0;
}
