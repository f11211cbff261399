/*
 * Wraps one mutable, untyped list in a final field so it can be shared.
 */
package app.selection;

import java.util.ArrayList;

public final class SelectedItems {
    public final ArrayList items = new ArrayList();
}
