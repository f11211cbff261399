/*
 * Attaches the two image views of an album cover fragment for ButterKnife and detaches them again,
 * using the target field to track whether the views are still bound.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.Adapter_pvmapp;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

import butterknife.internal.Utils;

public class AlbumCoverPagerAdapter_iloop$AlbumCoverFragment_ViewBinding implements Unbinder {
    public AlbumCoverPagerAdapter_iloop.AlbumCoverFragment target;

    public AlbumCoverPagerAdapter_iloop$AlbumCoverFragment_ViewBinding(AlbumCoverPagerAdapter_iloop.AlbumCoverFragment albumCoverFragment, View view) {
        this.target = albumCoverFragment;
        // Both lookups are required, so a layout missing either id fails here with an exception
        // that names the field.
        albumCoverFragment.albumCover = Utils.findRequiredViewAsType(view, R.id.album_cover, "field 'albumCover'", ImageView.class);
        albumCoverFragment.audiowave = Utils.castView(Utils.findRequiredView(view, R.id.audiowave, "field 'audiowave'"), R.id.audiowave, "field 'audiowave'", ImageView.class);
    }

    @Override
    public final void unbind() {
        // target doubles as the bound flag. After the first unbind it is null, so a second call
        // throws instead of clearing twice.
        AlbumCoverPagerAdapter_iloop.AlbumCoverFragment albumCoverFragment = this.target;
        if (albumCoverFragment != null) {
            this.target = null;
            albumCoverFragment.albumCover = null;
            albumCoverFragment.audiowave = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
