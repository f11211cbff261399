/*
 * Mutable holder; each field stays null until a caller sets it.
 */
package models;

/**
 * MediaStore tags of the song opened in the cutter.
 */
public final class SongInfo {
    public String artist;
    public String album;
    public String title;
}
