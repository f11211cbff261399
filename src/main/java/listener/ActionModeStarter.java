/*
 * Lets a screen start a contextual action bar from a menu resource and callback, returning its
 * session.
 */
package listener;

import actionmode.ActionModeSession;

/**
 * Opens the contextual action bar for a multi-selection.
 */
public interface ActionModeStarter {
    ActionModeSession createDialog(int menuRes, ActionModeSession.ActionModeCallback actionModeCallback);
}
