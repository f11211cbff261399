// Stand-in for jaudiotagger's FieldKey (org.jaudiotagger.tag, renamed; net.jthink:jaudiotagger is not served here): the tag fields the tag editor names.
package tag;

public enum TagField {
    /**
     * Only seven fields, where jaudiotagger's FieldKey has many more.
     */
    TITLE, ALBUM, ARTIST, GENRE, YEAR, TRACK, LYRICS
}
