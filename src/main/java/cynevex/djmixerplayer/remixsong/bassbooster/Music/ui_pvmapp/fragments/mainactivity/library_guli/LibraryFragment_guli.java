/*
 * Shows the library tabs in a ViewPager together with a mini player bar. onCreate makes a
 * ProgressHandler that reports to onProgressChanged, onCreateView binds the views and wires up the
 * mini player, and onViewCreated registers this fragment for preference and playback events,
 * builds the pager adapter and restores the last tab. onDestroyView removes those registrations
 * before unbinding the views. Selected pages and category changes are saved under
 * "last_start_page", and playback callbacks refresh the title and play/pause icon from
 * PlaybackController.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.fragments.mainactivity.library_guli;

import actionmode.ActionModeSession;
import adapter.LibraryPagerAdapter;
import ui.fragment.BaseOptionsFragment;
import app.colors.ContextColors;
import drawable.PlayPauseDrawable;
import listener.ActionModeStarter;
import listener.PlaybackEventListener;
import music.playback.PlayPauseClickListener;
import music.playback.PlaybackController;
import music.playback.ProgressHandler;
import theme.ThemeHelper;
import ui.TabLayoutRunnable;
import prefs.AppPreferences;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.CurrentSongPlayer_Activity;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.base_guli.AbsSlidingMusicPanelActivity_guli;
import cynevex.djmixerplayer.remixsong.bassbooster.MusicMainActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class LibraryFragment_guli extends BaseOptionsFragment implements ActionModeStarter, ViewPager.OnPageChangeListener, SharedPreferences.OnSharedPreferenceChangeListener, ProgressHandler.ProgressListener, PlaybackEventListener {

    @BindView(R.id.music_tabs)
    TabLayout tabs;
    @BindView(R.id.music_view_pager)
    ViewPager pager;
    @BindView(R.id.layout_player)
    RelativeLayout lyt_current_song;
    @BindView(R.id.title)
    TextView miniPlayerTitle;
    @BindView(R.id.playPauseButton)
    ImageView miniPlayerPlayPauseButton;
    @BindView(R.id.mini_player_image)
    ImageView mini_player_image;
    @BindView(R.id.progressBar)
    MaterialProgressBar progressBar;
    /**
     * Created in onViewCreated; onSharedPreferenceChanged reads its categories and cached
     * fragments.
     */
    public LibraryPagerAdapter pagerAdapter;
    /**
     * Set in onCreateView and released in onDestroyView, after which the bound view fields are
     * null.
     */
    public Unbinder unbinder;
    /**
     * The current action mode session; createDialog passes it to replace and stores whatever
     * replace returns.
     */
    public ActionModeSession dialog;
    public PlayPauseDrawable playPauseDrawable;
    /**
     * Created in onCreate; messages with what 1 drive progress updates, which are stopped in
     * onPause and restarted in onResume.
     */
    public ProgressHandler messageHandler;

    @Override
    public final ActionModeSession createDialog(int menuRes, ActionModeSession.ActionModeCallback actionModeCallback) {
        dialog = ActionModeSession.replace(dialog, (MusicMainActivity) getActivity(), menuRes, actionModeCallback);
        return dialog;
    }

    @Override
    public final void onQueueChanged() {

    }

    @Override
    public final void onMetaChanged() {

    }

    @Override
    public final void onSongChanged() {
        updateMiniPlayerTitle();
    }

    @Override
    public final void onServiceConnected() {
        updateMiniPlayerTitle();
        updatePlayPauseButton(false);
    }

    @Override
    public final void onServiceDisconnected() {

    }

    @Override
    public final void onPlaybackPaused() {
        updateMiniPlayerTitle();
        updatePlayPauseButton(false);
    }

    /**
     * Max is set before progress because ProgressBar clamps progress to the current max: with an
     * old max of 100, a progress of 150 out of 200 would otherwise show as 100.
     */
    @Override
    public final void onProgressChanged(int progress, int total) {
        progressBar.setMax(total);
        progressBar.setProgress(progress);
    }

    @Override
    public final void onPlaybackResumed() {
        updatePlayPauseButton(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler exists before any view does; progress messages are only sent from onResume,
        // when progressBar is already bound.
        messageHandler = new ProgressHandler(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.home_tab_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        mini_player_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full player with FLAG_ACTIVITY_CLEAR_TOP, followed by a custom enter
                // and exit animation.
                startActivity(new Intent(getActivity(), CurrentSongPlayer_Activity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                ((MusicMainActivity) getActivity()).overridePendingTransition(R.anim.play_music_activity_enter_anim, R.anim.play_music_activity_exit_anim);
            }
        });
        playPauseDrawable = new PlayPauseDrawable(getActivity());
        miniPlayerPlayPauseButton.setImageDrawable(playPauseDrawable);
        miniPlayerPlayPauseButton.setOnClickListener(new PlayPauseClickListener());
        // The first icon is set without animation to match the current playback state.
        updatePlayPauseButton(false);
        progressBar.setProgressTintList(ColorStateList.valueOf(ContextColors.getColor(getActivity(), R.color.white)));
        return view;
    }

    @Override
    public final void onDestroyView() {
        // The preference listener is removed before the views are unbound, so a later preference
        // change cannot reach a pager that is already null.
        AppPreferences.getInstance(getActivity()).preferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroyView();
        pager.removeOnPageChangeListener(this);
        ((MusicMainActivity) getActivity()).playbackEventListeners.remove(this);
        unbinder.unbind();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Saves the selected tab so onViewCreated can reopen it; apply writes asynchronously.
        SharedPreferences.Editor editor = AppPreferences.getInstance(getActivity()).preferences.edit();
        editor.putInt("last_start_page", position);
        editor.apply();
    }

    @Override
    public final void onPause() {
        super.onPause();
        updateMiniPlayerTitle();
        // Removing pending what-1 messages stops progress updates while the fragment is paused.
        messageHandler.removeMessages(1);
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateMiniPlayerTitle();
        //Update the current progress after starting again
        Message message = messageHandler.obtainMessage(1);
        messageHandler.removeMessages(1);
        messageHandler.sendMessageDelayed(message, 1);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only a change to the library categories rebuilds the tabs; every other key is ignored.
        if ("library_categories".equals(key)) {
            int currentItem = pager.getCurrentItem();
            // Pages are cached by weak reference, so when the reference is missing or cleared the
            // page is taken from getItem instead.
            Reference<Fragment> reference = (WeakReference<Fragment>) pagerAdapter.fragments.get(currentItem);
            // keep the page that is shown now selected after the categories change
            Fragment current = reference != null && reference.get() != null ? reference.get() : pagerAdapter.getItem(currentItem);
            pagerAdapter.setCategories(AppPreferences.getInstance(getActivity()).getLibraryCategories());
            // Keeping categories minus one pages offscreen keeps every tab alive; five categories
            // give a limit of 4.
            pager.setOffscreenPageLimit(pagerAdapter.categories.size() - 1);
            int index = pagerAdapter.getItemPosition(current);
            // A negative position means the shown page is gone from the new categories, so the
            // first tab is chosen instead.
            if (index < 0) index = 0;
            pager.setCurrentItem(index);
            SharedPreferences.Editor editor = AppPreferences.getInstance(getContext()).preferences.edit();
            editor.putInt("last_start_page", index);
            editor.apply();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppPreferences.getInstance(getActivity()).preferences.registerOnSharedPreferenceChangeListener(this);
        ((MusicMainActivity) getActivity()).updateThemeColors();
        AbsSlidingMusicPanelActivity_guli activity = (MusicMainActivity) getActivity();
        activity.setThemeColor(ThemeHelper.getPrimaryColor(activity));
        ((MusicMainActivity) getActivity()).playbackEventListeners.add(this);
        // Using the child fragment manager makes the tab pages belong to this fragment rather than
        // to the activity.
        pagerAdapter = new LibraryPagerAdapter(getActivity(), getChildFragmentManager());
        pager.setAdapter(pagerAdapter);

        pager.setOffscreenPageLimit(pagerAdapter.categories.size() - 1);

        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(new TabSelectedListener(this));

        tabs.post(new TabLayoutRunnable());

        // remember_last_tab defaults to true and the saved page defaults to 0, so a first start
        // opens the first tab.
        if (AppPreferences.getInstance(getContext()).preferences.getBoolean("remember_last_tab", true)) {
            int index = AppPreferences.getInstance(getContext()).preferences.getInt("last_start_page", 0);
            pager.setCurrentItem(index);
        }

        // The page listener is added after the saved tab is restored, so restoring it does not
        // write last_start_page again.
        pager.addOnPageChangeListener(this);
    }

    @Override
    public final void onMediaStoreChanged() {
    }

    public final void updatePlayPauseButton(boolean animated) {
        // The drawable shows pause while playing and play otherwise; animated is false for the
        // initial state and true when playback resumes.
        if (PlaybackController.isPlaying()) {
            playPauseDrawable.setPause(animated);
        } else {
            playPauseDrawable.setPlay(animated);
        }
    }

    public final void updateMiniPlayerTitle() {
        // An empty current title shows the not_playing string instead of a blank label.
        if (!PlaybackController.getCurrentSong().title.equals("")) {
            miniPlayerTitle.setText(PlaybackController.getCurrentSong().title);
        } else {
            miniPlayerTitle.setText(R.string.not_playing);
        }
    }
}
