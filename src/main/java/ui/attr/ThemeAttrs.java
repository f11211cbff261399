/*
 * Holds twelve consecutive attribute ids in one shared array, whose elements any code can
 * overwrite.
 */
package ui.attr;

public final class ThemeAttrs {
    public static final int[] themeAttrIds = {2130970281, 2130970282, 2130970283, 2130970284, 2130970285, 2130970286,
            2130970287, 2130970288, 2130970289, 2130970290, 2130970291, 2130970292};
}
