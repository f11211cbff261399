/*
 * Immutable holder; title is assigned from the same name, so the two fields always hold the same
 * string.
 */
package app.ringtone;

/**
 * One audio file in a ringtone list: its path, and its name, which is shown and also sorted and
 * searched on as the title.
 */
public final class RingtoneItem {
    public final String path;
    public final String name;
    public final String title;

    public RingtoneItem(String path, String name) {
        this.path = path;
        this.name = name;
        this.title = name;
    }
}
