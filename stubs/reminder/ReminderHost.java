// Stand-in for a library screen (obfuscated name) of unknown owner, which can't be had here.
package reminder;

import android.app.Activity;

public class ReminderHost extends Activity {
}
