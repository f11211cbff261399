/*
 * Settings screen: onCreate finds each row, shows the installed versionName, and gives every row
 * its own click listener built from this activity and an integer argument. onResume runs each time
 * the screen returns and re-reads two flags from the premium helper library's shared instance. It
 * then shows or hides the remove-ads row and switches the premium text and row, so the screen
 * reflects changes made while it was in the background.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import app.clicks.ActionClickListener;
import app.clicks.MenuClickListener;
import app.clicks.MultiActionClickListener;
import app.clicks.ScreenActionClickListener;
import app.playback.EdgeToEdgeHelper;

import listeners.BackClickListener;
import listeners.LanguageClickListener;
import listeners.OptionClickListener;
import listeners.PremiumClickListener;
import listeners.ThemeClickListener;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

public class SettingsActivity extends AppCompatActivity {

	public LinearLayout themeRow,premiumRow,shareRow,rateRow,feedbackRow,policyRow,languageRow, removeAdsRow;
	public TextView versionText,premiumText;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		EdgeToEdgeHelper.enableEdgeToEdge(this);
		ImageView backButton = findViewById(R.id.btnBack);
		versionText = findViewById(R.id.tvVersion);
		themeRow = findViewById(R.id.llTheme);
		premiumRow = findViewById(R.id.llPremium);
		shareRow = findViewById(R.id.llShareApp);
		rateRow = findViewById(R.id.llRateUs);
		feedbackRow = findViewById(R.id.llFeedback);
		policyRow = findViewById(R.id.llPrivacyPolicy);
		languageRow = findViewById(R.id.llLanguage);

		premiumText = findViewById(R.id.tvPremiumStatus);
		removeAdsRow = findViewById(R.id.llRemoveAds);

		// Reads this app's own package info; if NameNotFoundException is thrown, the version shows
		// "-" instead.
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionText.setText(pInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			versionText.setText("-");
		}

		backButton.setOnClickListener(new ScreenActionClickListener(this, 3)); 
		policyRow.setOnClickListener(new MenuClickListener(this, 4));
		shareRow.setOnClickListener(new MultiActionClickListener(this, 5));
		rateRow.setOnClickListener(new ActionClickListener(this, 5));
		feedbackRow.setOnClickListener(new OptionClickListener(this, 2));
		themeRow.setOnClickListener(new ThemeClickListener(this, 3));
		premiumRow.setOnClickListener(new PremiumClickListener(this, 1)); 
		removeAdsRow.setOnClickListener(new BackClickListener(this, 2));
		languageRow.setOnClickListener(new LanguageClickListener(this, 2)); 
	}

	@Override
	public final void onResume() {
		super.onResume();
		
		// The remove-ads row shows only while the first flag is true, and otherwise it is GONE and
		// takes no space.
		removeAdsRow.setVisibility(com.zipoapps.premiumhelper.d_2.a_2.a().o.c() ? View.VISIBLE : View.GONE);
		
		// When this flag is true, the status reads premium_available_text and the upgrade row is
		// hidden. Otherwise goPremium is shown and the row is made visible again, which undoes a
		// hide from an earlier resume.
		if (com.zipoapps.premiumhelper.d_2.a_2.a().d.i()) {
			premiumText.setText(getString(R.string.premium_available_text));
			premiumRow.setVisibility(View.GONE);
		} else {
			premiumText.setText(getString(R.string.goPremium));
			premiumRow.setVisibility(View.VISIBLE);
		}
	}
}
