// Stand-in for the PremiumHelper library's offer-screen strategy (obfuscated), which can't be had here:
// every screen type opens the plain offer screen.
package fa;

import android.app.Activity;
import android.content.Intent;

import com.zipoapps.premium.base.startLikePro.StartLikeProActivity;

public final class a_2 {
    public Intent a(Activity activity, ja.b_2 screenType, Object source) {
        return new Intent(activity, StartLikeProActivity.class);
    }
}
