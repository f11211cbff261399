/*
 * Holds one fixed array of nine int ids, shared through a static field.
 */
package app.ui.attrs;

public final class AttrIds {
    public static final int[] ids = {2130969188, 2130969189, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199};
}
