/*
 * Shows a selection toolbar pinned to the top of the activity's content frame, driven by an
 * ActionModeCallback. replace is the usual entry point: it closes any open session, then sets the
 * menu, close icon and colour before calling setOnEvent, which reads those fields, adds the
 * toolbar on first use and asks the callback whether to show it. Menu taps go straight to the
 * callback, while the navigation icon and finish both ask onPrepareActionMode before hiding.
 * active tracks whether the toolbar is shown.
 */
package actionmode;

import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cynevex.djmixerplayer.remixsong.bassbooster.R;
import theme.ThemeHelper;
import util.ColorUtil;

/**
 * A contextual action bar: a toolbar laid over the top of the activity's content while a
 * multi-selection is open. setOnEvent starts it with its callback; finish closes it.
 */
public final class ActionModeSession {
    public final AppCompatActivity activity;
    public boolean active;
    public String title;
    public Toolbar toolbar;
    private int menuRes;
    private int closeIcon;
    private int backgroundColor;
    private ActionModeCallback callback;

    public ActionModeSession(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Only one action mode at a time: finishes current if still active, then builds the selection
     * bar over activity with the menu, the check close icon and the shaded primary colour.
     */
    public static ActionModeSession replace(ActionModeSession current, AppCompatActivity activity, int menuRes,
                                            ActionModeCallback callback) {
        // A null or inactive current is skipped; only an open session is asked to close.
        if (current != null && current.active) {
            current.finish();
        }
        ActionModeSession session = new ActionModeSession(activity);
        session.setMenu(menuRes);
        session.setCloseIcon(R.drawable.pvm_ic_check_24dp);
        // The colour is computed once here, so a later theme change does not reach this session.
        session.setBackgroundColor(ColorUtil.shadeColor(ThemeHelper.getPrimaryColor(activity)));
        session.setOnEvent(callback);
        return session;
    }

    public void setMenu(int menuRes) {
        this.menuRes = menuRes;
    }

    public void setCloseIcon(int closeIcon) {
        this.closeIcon = closeIcon;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Shows the bar with its menu, close icon and colour; it stays hidden if the callback's
     * onCreateActionMode declines.
     */
    public void setOnEvent(ActionModeCallback callback) {
        this.callback = callback;
        // The toolbar is created and added to the content frame only once per session; later calls
        // restyle the same view.
        if (toolbar == null) {
            toolbar = new Toolbar(activity);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(toolbar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        // Cleared first so a repeat call does not stack a second copy of the menu items; menuRes 0
        // leaves the menu empty.
        toolbar.getMenu().clear();
        if (menuRes != 0) {
            toolbar.inflateMenu(menuRes);
        }
        // title is read only here, so a title set after this call is not shown until setOnEvent
        // runs again.
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(closeIcon);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setBackgroundColor(backgroundColor);
        toolbar.setOnMenuItemClickListener(callback::onActionItemClicked);
        // The callback sees the inflated menu and may change it before visibility is chosen from
        // its answer.
        active = callback.onCreateActionMode(this, toolbar.getMenu());
        toolbar.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    /** Closes the bar unless the callback's onPrepareActionMode keeps it. */
    public void finish() {
        // Does nothing before setOnEvent has created the toolbar.
        if (toolbar != null && callback.onPrepareActionMode(this)) {
            toolbar.setVisibility(View.GONE);
            active = false;
        }
    }

    public interface ActionModeCallback {
        boolean onCreateActionMode(ActionModeSession session, Menu menu);

        /** Called when the bar is closing; false keeps it open. */
        boolean onPrepareActionMode(ActionModeSession session);

        boolean onActionItemClicked(MenuItem item);
    }
}
