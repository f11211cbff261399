// Stand-in for Glide's Transition.ViewAdapter under an obfuscated name (Glide is not in the build): holds the target view.
package target;

import android.view.View;

/**
 * A class with a field here, where Glide's ViewAdapter is an interface with getView().
 */
public class ViewAdapter {
    public View view;
}
