/*
 * A type for list rows that can produce their songs on demand.
 */
package app.model;

import android.content.Context;

import java.util.ArrayList;

import model.Song;

/**
 * A row of the library's track lists: something that stands for a group of songs.
 */
public interface ListItem {
    ArrayList<Song> getSongs(Context context);
}
