/*
 * Adds playlist membership to a Song; equals, hashCode and parcelling are inherited, so two
 * entries of one song compare equal, and a parcelled copy comes back as a plain Song without
 * playlistId or idInPlaylist.
 */
package model;

/**
 * A song as a member of one playlist: also knows the playlist and its row in that playlist.
 */
public class PlaylistTrack extends Song {
    public final long playlistId;
    public final long idInPlaylist;

    public PlaylistTrack(long id, String title, int track, int year, long duration, String data, int dateModified,
                         long albumId, String albumName, long artistId, String artistName, long playlistId,
                         long idInPlaylist) {
        super((int) id, title, track, year, duration, data, dateModified, albumId, albumName, artistId, artistName);
        this.playlistId = playlistId;
        this.idInPlaylist = idInPlaylist;
    }
}
