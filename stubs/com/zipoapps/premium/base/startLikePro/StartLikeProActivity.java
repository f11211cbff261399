// Stand-in for the PremiumHelper library's offer ("start like pro") screen, which can't be had here: a plain
// screen that sells nothing.
package com.zipoapps.premium.base.startLikePro;

import android.app.Activity;

public class StartLikeProActivity extends Activity {
}
