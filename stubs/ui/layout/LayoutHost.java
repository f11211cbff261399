// Stand-in for a library view (renamed by the obfuscator) of unknown owner: a padded host of one content view.
package ui.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class LayoutHost extends FrameLayout {
    public View contentView;

    public LayoutHost(Context context) {
        super(context);
    }
}
