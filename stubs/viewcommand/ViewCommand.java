// Stand-in for an obfuscated accessibility view command (AndroidX AccessibilityViewCommand, here taking the view only).
package viewcommand;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
