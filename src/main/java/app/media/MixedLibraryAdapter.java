/*
 * Shows a mixed list of albums, artists, songs and other objects, choosing the row type from each
 * item's class. Album, artist and song rows load album art by album id through the shared image
 * manager and fill in name and subtitle. Song rows also show a duration and get menu and row-click
 * handlers. Any other object is shown as plain text through toString. Taps on album or artist rows
 * are wired once in the view holder and open a details screen through openDetails. activity and
 * items must be set before the list is shown.
 */
package app.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.AlbumDetailsActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.ArtistDetailsActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.BaseActivity;

import image.ImageRequest;
import image.ImageRequestManager;

import imagemanager.ImageManagers;

import model.Album;
import model.Artist;
import model.Song;

import util.DurationFormatter;

import java.util.ArrayList;

@SuppressLint({"WrongConstant"})
public final class MixedLibraryAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public ArrayList<Object> items;

    /**
     * Opens a details screen for a result while this list picks a track for the track picker, so a
     * song tapped there comes back through it; otherwise it just opens.
     */
    public final void openDetails(Intent intent) {
        if (BaseActivity.isPicking(activity)) {
            // The details screen returns its result to the host activity under request code 1.
            activity.startActivityForResult(intent, 1);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The checks run in this order: Album 1, Artist 2, Song 3, anything else 0.
        if (items.get(i) instanceof Album) {
            return 1;
        }
        if (items.get(i) instanceof Artist) {
            return 2;
        }
        if (items.get(i) instanceof Song) {
            return 3;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        MixedViewHolder mixedViewHolder = (MixedViewHolder) holder;
        // The type is derived again from the item rather than read from the holder, so the item at
        // i must still have the class the holder was created for.
        int itemViewType = getItemViewType(i);
        ArrayList<Object> arrayList = this.items;
        if (itemViewType == 1) {
            Album album = (Album) arrayList.get(i);
            ImageRequestManager with = ImageManagers.instance.get(activity);
            // Album art is keyed by the albumId of the album's first song, so firstSong() must
            // return a song.
            Uri artUri = DurationFormatter.albumArtUri(album.firstSong().albumId);
            ImageRequest request = with.requestFor(Uri.class);
            request.load(artUri);
            request.placeholder = 2131231324;
            request.into(mixedViewHolder.artworkImage);
            String name = album.firstSong().albumName;
            mixedViewHolder.nameText.setText(name);
            ArrayList<Song> songs = album.songs;
            // A null song list gives an empty subtitle. Otherwise the subtitle is the songCount
            // text for the list size.
            String songCountText = songs != null ? DurationFormatter.concat("", DurationFormatter.songCount(songs.size())) : "";
            mixedViewHolder.subtitleText.setText(songCountText);
        } else if (itemViewType == 2) {
            Artist artist = (Artist) arrayList.get(i);
            ImageRequestManager with = ImageManagers.instance.get(activity);
            // An artist's art uses the first song of getFirstAlbum(), so the artist needs an album
            // with at least one song.
            Uri artUri = DurationFormatter.albumArtUri(artist.getFirstAlbum().firstSong().albumId);
            ImageRequest request = with.requestFor(Uri.class);
            request.load(artUri);
            request.placeholder = 2131231324;
            request.into(mixedViewHolder.artworkImage);
            mixedViewHolder.nameText.setText(artist.getName());
            mixedViewHolder.subtitleText.setText(DurationFormatter.artistSummary(artist));
        } else if (itemViewType != 3) {
            mixedViewHolder.titleText.setText(arrayList.get(i).toString());
        } else {
            Song mediaItem = (Song) arrayList.get(i);
            ImageRequestManager with = ImageManagers.instance.get(activity);
            Uri artUri = DurationFormatter.albumArtUri(mediaItem.albumId);
            ImageRequest request = with.requestFor(Uri.class);
            request.load(artUri);
            request.placeholder = 2131231324;
            request.into(mixedViewHolder.artworkImage);
            String title = mediaItem.title;

            mixedViewHolder.nameText.setText(title);
            mixedViewHolder.subtitleText.setText(mediaItem.artistName);
            mixedViewHolder.durationText.setText(DurationFormatter.formatDuration(mediaItem.duration));
            // Song handlers are rebuilt on every bind with position i. The album and artist tap is
            // set once in the holder and looks up its position at tap time.
            mixedViewHolder.menuButton.setOnClickListener(new SearchMoreClickListener(this, i));
            mixedViewHolder.itemView.setOnClickListener(new SearchPlayPauseClickListener(this, i));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 has its own layout. Types 1 to 3 share the other layout, and the holder shows or
        // hides parts of it by type.
        int layoutId = 2131558756;
        if (i == 0) {
            layoutId = 2131558755;
        }
        MixedViewHolder mixedViewHolder = new MixedViewHolder(LayoutInflater.from(activity).inflate(layoutId, viewGroup, false),i);

        return mixedViewHolder;
    }

    public final class MixedViewHolder extends RecyclerView.ViewHolder {
        /**
         * A field is null when the inflated layout lacks that id. Only divider and menuButton are
         * checked for null below.
         */
        public final TextView titleText;
        public final ImageView artworkImage;
        public final TextView nameText;
        public final TextView subtitleText;
        public final TextView durationText;
        public final ImageView menuButton;
        public final View divider;

        public MixedViewHolder(View view, int i) {
            super(view);
            titleText = (TextView) view.findViewById(2131363502);
            artworkImage = (ImageView) view.findViewById(2131362682);
            nameText = (TextView) view.findViewById(2131363553);
            subtitleText = (TextView) view.findViewById(2131363505);
            View menuLayout = view.findViewById(2131362755);
            durationText = (TextView) view.findViewById(2131363500);
            menuButton = (ImageView) view.findViewById(2131362635);
            divider = view.findViewById(2131363587);
            // The divider is shown for every type except 0.
            if (i != 0 && divider != null) {
                divider.setVisibility(View.VISIBLE);
            }
            // The menu is only shown for song rows
            if (menuButton != null) {
                if (i == 3) {
                    menuButton.setVisibility(View.VISIBLE);
                    menuLayout.setVisibility(View.VISIBLE);
                } else {
                    // Hidden menus keep their space, so rows stay aligned. A layout with
                    // menuButton must also contain menuLayout.
                    menuButton.setVisibility(View.INVISIBLE);
                    menuLayout.setVisibility(View.INVISIBLE);
                }
            }
            // Album and artist taps open their details screen (openDetails). Other types do nothing
            // here.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MixedViewHolder holder = MixedViewHolder.this;
                    MixedLibraryAdapter adapter = MixedLibraryAdapter.this;
                    // The position is read at tap time, not when the holder is created, because
                    // the holder is reused for other items.
                    int position = holder.getAdapterPosition();
                    // NO_POSITION while the list is being updated or the item was removed.
                    if (position == RecyclerView.NO_POSITION) return;
                    Object item = adapter.items.get(position);
                    // The holder's type is the one it was created with, which matches the layout
                    // and the item class checked below.
                    int itemViewType = holder.getItemViewType();
                    if (itemViewType == 1) {
                        adapter.openDetails(new Intent(adapter.activity, AlbumDetailsActivity.class)
                                .putExtra("albumId", ((Album) item).firstSong().albumId));
                    } else if (itemViewType == 2) {
                        // The artist id comes from the first song of the artist's first album.
                        adapter.openDetails(new Intent(adapter.activity, ArtistDetailsActivity.class)
                                .putExtra("artistId", ((Artist) item).getFirstAlbum().firstSong().artistId));
                    }
                }
            });
        }
    }

}
