/*
 * Fills the tag editor activity's view fields from its inflated layout and clears them again. The
 * constructor looks up each field by id in the source view, requiring that the view exists and has
 * the given type. unbind later sets every field and the stored target to null. unbind may run only
 * once, after the constructor.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.tageditor_guli;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

/**
 * Binds SongTagEditorActivity's @BindView fields (what butterknife's processor generates).
 */
public class SongTagEditorActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled; it is null once unbind has run, which is how a second
     * unbind is detected and rejected.
     */
    private SongTagEditorActivity target;

    public SongTagEditorActivity_ViewBinding(SongTagEditorActivity target, View source) {
        this.target = target;
        target.tag_activity_bg = Utils.findRequiredViewAsType(source, R.id.tag_activity_bg, "field 'tag_activity_bg'", RelativeLayout.class);
        target.native_full_tag = Utils.findRequiredViewAsType(source, R.id.native_full_tag, "field 'native_full_tag'", RelativeLayout.class);
        // songTitle is bound to the id sonTitle and artist to partistName; the ids differ from the
        // field names, so both must change together with the layout.
        target.songTitle = Utils.findRequiredViewAsType(source, R.id.sonTitle, "field 'songTitle'", EditText.class);
        target.albumTitle = Utils.findRequiredViewAsType(source, R.id.albumTitle, "field 'albumTitle'", EditText.class);
        target.artist = Utils.findRequiredViewAsType(source, R.id.partistName, "field 'artist'", EditText.class);
        target.genre = Utils.findRequiredViewAsType(source, R.id.genreTitle, "field 'genre'", EditText.class);
        target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", EditText.class);
        target.songNumber = Utils.findRequiredViewAsType(source, R.id.songNumber, "field 'songNumber'", EditText.class);
        target.lyrics = Utils.findRequiredViewAsType(source, R.id.lyrics, "field 'lyrics'", EditText.class);
    }

    @Override
    public void unbind() {
        SongTagEditorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tag_activity_bg = null;
        target.native_full_tag = null;
        target.songTitle = null;
        target.albumTitle = null;
        target.artist = null;
        target.genre = null;
        target.year = null;
        target.songNumber = null;
        target.lyrics = null;
    }
}
