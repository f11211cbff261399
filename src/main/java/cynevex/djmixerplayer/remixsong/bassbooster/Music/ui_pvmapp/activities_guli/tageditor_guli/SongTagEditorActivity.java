/*
 * Lets the user edit the text tags of one song. onCreate fills seven text fields, reading title,
 * artist and lyrics straight from the first path's audio file and the rest through inherited
 * helpers, then watches those fields for edits and applies the palette colour and a wallpaper
 * background from shared preferences. saveTags reads the same seven fields back into a TagField
 * map and hands it to writeTags. The image callbacks and the other lifecycle hooks here have empty
 * bodies.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.tageditor_guli;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import app.colors.ContextColors;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import songs.SongLoader;
import tag.TagField;
import theme.ThemeHelper;

/**
 * Registered in onCreate as the TextWatcher of all seven fields; its onTextChanged and
 * beforeTextChanged do nothing.
 */
public class SongTagEditorActivity extends AbsTagEditorActivity implements TextWatcher {

    @BindView(R.id.tag_activity_bg)
    RelativeLayout tag_activity_bg;
    @BindView(R.id.native_full_tag)
    RelativeLayout native_full_tag;
    @BindView(R.id.sonTitle)
    EditText songTitle;
    @BindView(R.id.albumTitle)
    EditText albumTitle;
    @BindView(R.id.partistName)
    EditText artist;
    @BindView(R.id.genreTitle)
    EditText genre;
    @BindView(R.id.year)
    EditText year;
    @BindView(R.id.songNumber)
    EditText songNumber;
    @BindView(R.id.lyrics)
    EditText lyrics;
    /**
     * Assigned in onCreate from the private "MySharedPref" file and used there only to read the
     * wallpaper resource id.
     */
    public SharedPreferences sharedPreferences;
    @Override
    public final void saveTags() {
        String title = songTitle.getText().toString();
        String albumName = albumTitle.getText().toString();
        String artistName = artist.getText().toString();
        String genreName = genre.getText().toString();
        String yearName = year.getText().toString();
        String trackNumber = songNumber.getText().toString();
        String lyricsText = lyrics.getText().toString();

        // The map is built from the current text of every field, so unchanged and empty fields are
        // sent too; an empty field goes in as "" and is not left out.
        Map<TagField, String> fieldKeyValueMap = new EnumMap<>(TagField.class);

        fieldKeyValueMap.put(TagField.TITLE, title);
        fieldKeyValueMap.put(TagField.ALBUM, albumName);
        fieldKeyValueMap.put(TagField.ARTIST, artistName);
        fieldKeyValueMap.put(TagField.GENRE, genreName);
        fieldKeyValueMap.put(TagField.YEAR, yearName);
        fieldKeyValueMap.put(TagField.TRACK, trackNumber);
        fieldKeyValueMap.put(TagField.LYRICS, lyricsText);

        writeTags(fieldKeyValueMap, null);
    }

    @Override
    public final void onImageSelected(Uri resultUri) {

    }

    @Override
    public final void onImageRemoved() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.tag_editor_row_item_tabs;
    }

    @Override
    public final void onInitViews() {

    }

    @Override
    public final void onTagsLoaded() {

    }

    @Override
    public final void onTagsSaveStarted() {

    }

    /**
     * The base class applies the palette first; the text colour is then always set to a fixed
     * white resource, whatever colour is passed in.
     */
    @Override
    public final void setPaletteColor(int color) {
        super.setPaletteColor(color);

        int firstColor = ContextColors.getColor(SongTagEditorActivity.this, R.color.edittext_txt_white);
        songTitle.setTextColor(firstColor);
        albumTitle.setTextColor(firstColor);
        artist.setTextColor(firstColor);
        genre.setTextColor(firstColor);
        year.setTextColor(firstColor);
        songNumber.setTextColor(firstColor);
        lyrics.setTextColor(firstColor);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        showTabs = true;
        int palette_color;
        // The artwork view is shown but disabled, so it cannot be tapped to pick or remove an
        // image.
        image.setVisibility(View.VISIBLE);
        image.setEnabled(false);

        // Passes the current scroll offset to the scroll callbacks once, so views that follow
        // scrolling start in step with the scroll view.
        int currentVisibleY = observableScrollView.getCurrentScrollY();
        scrollViewCallbacks.onScrollChanged(currentVisibleY);
        // The palette comes from the "extra_palette" intent extra and falls back to the theme's
        // primary colour when the extra is missing.
        palette_color = getIntent().getIntExtra("extra_palette", ThemeHelper.getPrimaryColor(this));
        setPaletteColor(palette_color);

        // a tag that can't be read leaves its field empty
        String title = null;
        // Any exception, such as an empty songPaths list or a file with no tag, leaves title null,
        // and setText(null) shows an empty field.
        try {
            title = AbsTagEditorActivity.getAudioFile(songPaths.get(0)).getTag().getValue(TagField.TITLE);
        } catch (Exception e) {
        }
        songTitle.setText(title);
        // Album, genre, year and track come from inherited helpers instead of the direct tag reads
        // used for title, artist and lyrics.
        albumTitle.setText(getAlbumTitle());
        String artistName = null;
        try {
            artistName = AbsTagEditorActivity.getAudioFile(songPaths.get(0)).getTag().getValue(TagField.ARTIST);
        } catch (Exception e) {
        }
        artist.setText(artistName);
        genre.setText(getGenreName());
        year.setText(getSongYear());
        songNumber.setText(readTag(TagField.TRACK));
        String lyricsText = null;
        try {
            lyricsText = AbsTagEditorActivity.getAudioFile(songPaths.get(0)).getTag().getValue(TagField.LYRICS);
        } catch (Exception e) {
        }
        lyrics.setText(lyricsText);

        // Watchers are added only after every field has been filled, so the setText calls above do
        // not count as user edits.
        songTitle.addTextChangedListener(this);
        albumTitle.addTextChangedListener(this);
        artist.addTextChangedListener(this);
        genre.addTextChangedListener(this);
        year.addTextChangedListener(this);
        songNumber.addTextChangedListener(this);
        lyrics.addTextChangedListener(this);

        sharedPreferences = getSharedPreferences("MySharedPref", MODE_PRIVATE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // THEME_WALLPAPER holds a drawable resource id; when it is not stored, theme_one is used.
        int themeId = sharedPreferences.getInt("THEME_WALLPAPER", R.drawable.theme_one);
        tag_activity_bg.setBackgroundResource(themeId);

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final ArrayList getSongs() {
        final ArrayList songList = new ArrayList<>(1);
        songList.add(SongLoader.getSong(this, songId).data);
        return songList;
    }
}
