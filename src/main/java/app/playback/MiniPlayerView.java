/*
 * Builds an overlay player whose bottom sheet sits above an activity's whole window. The sheet has
 * a compact row (title, thumb button, progress bar, Lottie view) and expanded controls that
 * bindViews looks up inside expandedView once that field is set. show() attaches the inflated root
 * once, collapses the sheet and posts a single progress runnable on a main-thread handler.
 * SheetStateCallback swaps the compact and expanded views on each state change and removes that
 * runnable when the sheet hides. setPlaying, setTitle and updateProgress push state into both
 * views. seekBy and SeekBarTouchListener write to the shared mediaPlayer, and
 * BottomSheetTouchListener keeps gesture state in downX, downY and dragging.
 */
package app.playback;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.actions.OptionsClickListener;
import androidx.core.view.ViewCompat;
import app.events2.ActionClickListener;
import app.events2.ClickRouter;
import app.events2.IndexedClickListener;
import app.events2.RouterClickListener;
import app.events2.SecondaryClickListener;
import app.clicks.ClickHandler;
import app.insets.InsetsListener;
import logs.LogsClickListener;
import app.clicks2.GenericClickListener;
import app.clicks2.PlaybackSeekRunnable;
import app.ui.actions.FrameRunnable;
import app.ui.actions.ViewClickHandler;

import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;

public final class MiniPlayerView {
    public final FragmentActivity activity;
    public ViewGroup container;
    public final View rootView;
    public final View touchArea;
    public final View sheetContent;

    public TextView currentTimeView;

    public final View subtitleContainer;
    public final TextView titleView;
    public final ImageView thumbView;
    public final ProgressBar progressBar;
    public final View controlsView;
    public final LottieAnimationView lottieView;
    public final BottomSheetBehavior<View> sheetBehavior;

    /**
     * Bound to the main looper, so posted progress runnables run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Minimum downward travel, in pixels, before a swipe on the expanded sheet collapses it.
     */
    public final int touchSlop;

    // ── Expanded view references (bound lazily when sheet opens).
    public View expandedView;
    /**
     * These stay null until bindViews finds them, so every use of them checks for null first.
     */
    public TextView expandedTitleView, durationView;
    public ProgressBar expandedProgressBar;
    public ImageView shuffleButton, repeatButton, previousButton, playButton, nextButton, favoriteButton, optionsButton;
    public LottieAnimationView animationView;

    /**
     * Set by show() so the root view is added to the window only once.
     */
    public boolean attached = false;
    public boolean playing = false;
    /**
     * Separates the first play of lottieView, which starts the animation, from later calls, which
     * resume it.
     */
    public boolean animationStarted = false;
    public String currentTitle = null;

    /**
     * downX, downY and dragging are written by BottomSheetTouchListener on DOWN and read by it on
     * the following MOVE events.
     */
    public float downX = 0;
    public float downY = 0;
    public boolean dragging = false;

    public long lastUpdateTime = 0;

    /**
     * Path of the file being played, which the share action sends.
     */
    public String sharePath;
    /**
     * elapsedRealtime of the last share, so the player keeps playing while the share sheet is up.
     */
    public long lastShareTime;
    /**
     * Told when the play/pause controls are tapped; null leaves the taps without effect.
     */
    public TickListener listener;

    /**
     * Receives play/pause taps from the compact and the expanded player.
     */
    public interface TickListener {
        /**
         * The only method an implementer must supply; both defaults below call it unless they are
         * overridden.
         */
        void tick();

        default void onClicked() {
            tick();
        }

        default void onPlayerAction() {
            tick();
        }
    }

    /**
     * The single pending progress runnable. show() replaces it, and the hidden state clears it.
     */
    public PlaybackSeekRunnable progressRunnable;
    /**
     * While this is null, seekBy and the seek-bar listener do nothing.
     */
    public MediaPlayer mediaPlayer;

    /**
     * The sheet's own layout paddings, captured before the insets listener is installed.
     */
    public final int paddingRight;
    public final int paddingBottom;
    public final int paddingLeft;
    public final int paddingTop;

    public MiniPlayerView(FragmentActivity activity) {
        this.activity = activity;
        // Inflated without a parent because show() adds it to the window later.
        this.rootView = activity.getLayoutInflater().inflate(R.layout.miniplayer_tiktik, null, false);
        this.touchArea = rootView.findViewById(R.id.touch_area);
        this.sheetContent = rootView.findViewById(R.id.sheet_content);
        this.subtitleContainer = rootView.findViewById(R.id.player_subtitle_container);
        this.titleView = rootView.findViewById(R.id.mini_title);
        this.thumbView = rootView.findViewById(R.id.mini_thumb_animation);
        this.progressBar = rootView.findViewById(R.id.mini_progress);
        this.controlsView = rootView.findViewById(R.id.miniplayer_panel);
        this.lottieView = rootView.findViewById(R.id.tab_lottie_view_mini);

        // ── BottomSheetBehavior setup.
        this.sheetBehavior = BottomSheetBehavior.from(sheetContent);
        // The sheet must be hideable before the hidden state is set below.
        sheetBehavior.setHideable(true);
        // Keeps the collapsed state reachable, since show() moves the sheet there.
        sheetBehavior.setSkipCollapsed(false);

        this.paddingLeft = sheetContent.getPaddingLeft();
        this.paddingTop = sheetContent.getPaddingTop();
        this.paddingRight = sheetContent.getPaddingRight();
        this.paddingBottom = sheetContent.getPaddingBottom();
        // Example: a scaled slop of 8 px at density 3 gives max(16, 36) = 36 px.
        this.touchSlop = Math.max(ViewConfiguration.get(activity).getScaledTouchSlop() * 2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.getResources().getDisplayMetrics()));

        // ── Outside-tap collapses the sheet.
        touchArea.setClickable(false);
        touchArea.setFocusable(false);
        InsetsListener insetsListener = new InsetsListener(this, 1);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);
        rootView.setOnTouchListener(new OutsideTouchDismisser(this));

        // At density 2 this is 300 px, the height the collapsed sheet shows.
        int peekHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150f, activity.getResources().getDisplayMetrics());
        sheetBehavior.setPeekHeight(peekHeightPx);

        // start hidden (state 5)
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // Only this view is null-checked; the other compact views are used as found.
        if (subtitleContainer != null) {
            subtitleContainer.setOnClickListener(new LogsClickListener(this, 6));
        }
        titleView.setOnClickListener(new ViewClickHandler(this, 2));
        thumbView.setOnClickListener(new GenericClickListener(this, 3));

        // State changes from here on drive the swap between compact and expanded views.
        SheetStateCallback stateCallback = new SheetStateCallback(this);
        sheetBehavior.addBottomSheetCallback(stateCallback);
    }

    public static void fadeOut(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Cancelling first stops a fade-in in progress; views that are already hidden or null were
        // skipped above.
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(120L).withEndAction(new FrameRunnable(view, 4)).start();
    }

    public static void fadeIn(View view) {
        if (view == null) {
            return;
        }
        // Cancelling also stops a running fade-out before its end action can run.
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            // A hidden view starts from alpha 0 so it fades in instead of popping in; a visible
            // view fades from its current alpha.
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(1f).setDuration(160L).start();
    }

    /**
     * Walks up the parent chain from child and returns true when it meets ancestor, including when
     * child is ancestor itself. It stops at the first parent that is not a View.
     */
    public static boolean isDescendantOf(MiniPlayerView miniPlayer, @Nullable View child, @Nullable View ancestor) {
        if (child == null || ancestor == null) {
            return false;
        }
        View view = child;
        while (view != null) {
            if (view == ancestor) {
                return true;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return false;
    }

    public void wireSwipeTouch() {
        if (expandedView == null) {
            return;
        }
        // The tag under this key marks the listener as attached, so repeated expansions add it
        // only once.
        if (expandedView.getTag(R.id.mini_expanded_title) != null) {
            return;
        }
        expandedView.setTag(R.id.mini_expanded_title, "swipe_wired");
        expandedView.setOnTouchListener(new BottomSheetTouchListener(this, 0));
    }

    public void seekBy(int deltaMs) {
        if (mediaPlayer == null) {
            return;
        }
        try {
            AnalyticsHelper.trackEvent("mini_player_action");
            int duration = mediaPlayer.getDuration();
            int current = mediaPlayer.getCurrentPosition();
            // Clamped to [0, duration]. Example: at 5000 ms a delta of -10000 seeks to 0, and at
            // 170000 of 180000 a delta of +15000 seeks to 180000.
            int target = Math.max(0, Math.min(duration, current + deltaMs));
            mediaPlayer.seekTo(target);
            // Failures such as a MediaPlayer in an invalid state are swallowed, leaving the
            // position and the UI unchanged.
            updateProgress(target, duration);
        } catch (Exception ignored) {
            // ignored
        }
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        int playIcon = R.drawable.play_vec_block;
        int pauseIcon = R.drawable.pause_vec_block;
        // The icon shows the action a tap would take: pause while playing, play while stopped.
        thumbView.setImageResource(playing ? pauseIcon : playIcon);
        setLottieVisible(playing);
        bindViews();
        if (playButton != null) {
            playButton.setImageResource(playing ? pauseIcon : playIcon);
        }
        // state 3: expanded
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            // The expanded animation runs only while the sheet is expanded.
            setAnimating(playing);
            return;
        }
        // In every other state the expanded animation is cancelled, not just paused.
        if (animationView != null) {
            try {
                animationView.cancelAnimation();
            } catch (Exception ignored) {
                // ignored
            }
        }
    }

    public void updateProgress(int positionMs, int durationMs) {
        // A zero or negative duration resets both bars to 0 of 1000 and both texts to "0:00".
        if (durationMs <= 0) {
            progressBar.setMax(1000);
            progressBar.setProgress(0);
            if (expandedProgressBar != null) {
                expandedProgressBar.setMax(1000);
                expandedProgressBar.setProgress(0);
            }
            if (currentTimeView != null) {
                currentTimeView.setText("0:00");
            }
            if (durationView != null) {
                durationView.setText("0:00");
            }
            return;
        }
        // Example: position 185000 with duration 180000 is clamped to 180000, which shows as
        // "3:00".
        int clamped = Math.max(0, Math.min(positionMs, durationMs));
        progressBar.setMax(durationMs);
        progressBar.setProgress(clamped);
        if (expandedProgressBar != null) {
            expandedProgressBar.setMax(durationMs);
            expandedProgressBar.setProgress(clamped);
        }
        if (currentTimeView != null) {
            currentTimeView.setText(formatTime(clamped));
        }
        if (durationView != null) {
            durationView.setText(formatTime(durationMs));
        }
    }

    public static String formatTime(int ms) {
        // Negative input gives 0 seconds. Example: 3725000 ms is 3725 s, which gives 1 h, 2 min
        // and 5 s, formatted "1:02:05"; 59000 ms gives "0:59".
        int totalSeconds = Math.max(0, ms / 1000);
        int totalMinutes = totalSeconds / 60;
        int minutes = totalMinutes % 60;
        int seconds = totalSeconds % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device locale is.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    public void setTitle(String title) {
        if (title == null) {
            // null is shown as an empty title.
            title = "";
        }
        titleView.setText(title);
        bindViews();
        if (expandedTitleView != null) {
            expandedTitleView.setText(title);
        }
    }

    /**
     * Attaches the overlay on the first call only. Every call collapses the sheet and replaces any
     * pending progress loop with a fresh one.
     */
    public void show() {
        if (!attached) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View decorView = activity.getWindow().getDecorView();
            // The decor view is used when it is a ViewGroup; otherwise the content view is used.
            container = decorView instanceof ViewGroup ? (ViewGroup) decorView : activity.findViewById(android.R.id.content);
            container.addView(rootView, lp);
            rootView.bringToFront();
            sheetContent.bringToFront();
            // The large elevation, together with bringToFront, draws the overlay above the
            // window's other children.
            rootView.setElevation(10000f);
            // Asks for insets again so the insets listener runs now that the root is attached.
            ViewCompat.requestApplyInsets(rootView);
            attached = true;
        }
        // state 4: collapsed
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        if (progressRunnable != null) {
            // Removed first so at most one progress loop is ever pending.
            handler.removeCallbacks(progressRunnable);
            progressRunnable = null;
        }
        progressRunnable = new PlaybackSeekRunnable(this, 1);
        handler.post(progressRunnable);
    }

    // Tries the public setter first, then falls back to the private field.
    public static void setDraggable(MiniPlayerView miniPlayer, boolean draggable) {
        BottomSheetBehavior<View> bottomSheetBehavior = miniPlayer.sheetBehavior;
        try {
            // Both reflective attempts swallow every failure, so on a behavior that has neither
            // the method nor either field the call does nothing.
            bottomSheetBehavior.getClass().getMethod("setDraggable", boolean.class).invoke(bottomSheetBehavior, draggable);
        } catch (Throwable methodError) {
            try {
                Field draggableField;
                try {
                    draggableField = bottomSheetBehavior.getClass().getDeclaredField("draggable");
                } catch (NoSuchFieldException missingField) {
                    draggableField = bottomSheetBehavior.getClass().getDeclaredField("mDraggable");
                }
                draggableField.setAccessible(true);
                draggableField.setBoolean(bottomSheetBehavior, draggable);
            } catch (Throwable ignored) {
            }
        }
    }

    public void setAnimating(boolean run) {
        if (animationView == null) {
            return;
        }
        if (run) {
            // Running also makes the view visible; pausing keeps it on its current frame.
            animationView.setVisibility(View.VISIBLE);
            animationView.playAnimation();
        } else {
            animationView.pauseAnimation();
        }
    }

    public void setLottieVisible(boolean visible) {
        if (lottieView == null) {
            return;
        }
        // INVISIBLE rather than GONE, so the view keeps its space in the layout.
        lottieView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (visible) {
            if (!animationStarted) {
                lottieView.playAnimation();
                animationStarted = true;
                return;
            } else {
                // already started once: resume instead of restarting
                lottieView.resumeAnimation();
                return;
            }
        }
        // It is paused only if it has played at least once.
        if (animationStarted) {
            lottieView.pauseAnimation();
        }
    }

    public void bindViews() {
        // Each lookup below runs only while its field is null, so each found button gets its
        // listener once. A view missing from the layout is searched for again on every call.
        if (expandedView == null) {
            return;
        }
        if (expandedTitleView == null) {
            expandedTitleView = expandedView.findViewById(R.id.mini_expanded_title);
        }
        if (currentTimeView == null) {
            currentTimeView = expandedView.findViewById(R.id.mini_current_time);
        }
        if (durationView == null) {
            durationView = expandedView.findViewById(R.id.mini_duration);
        }
        if (expandedProgressBar == null) {
            expandedProgressBar = expandedView.findViewById(R.id.mini_progress);
        }
        if (playButton == null) {
            playButton = expandedView.findViewById(R.id.mini_play);
            if (playButton != null) {
                playButton.setOnClickListener(new IndexedClickListener(this, 4));
            }
        }
        if (nextButton == null) {
            nextButton = expandedView.findViewById(R.id.mini_next);
            if (nextButton != null) {
                nextButton.setOnClickListener(new SecondaryClickListener(this, 5));
            }
        }
        if (optionsButton == null) {
            optionsButton = expandedView.findViewById(R.id.mini_options);
            if (optionsButton != null) {
                optionsButton.setOnClickListener(new OptionsClickListener(this, 5));
            }
        }
        if (previousButton == null) {
            previousButton = expandedView.findViewById(R.id.mini_previous);
            if (previousButton != null) {
                previousButton.setOnClickListener(new RouterClickListener(this, 4));
            }
        }
        if (repeatButton == null) {
            repeatButton = expandedView.findViewById(R.id.mini_repeat);
            if (repeatButton != null) {
                repeatButton.setOnClickListener(new ActionClickListener(this, 5));
            }
        }
        if (shuffleButton == null) {
            shuffleButton = expandedView.findViewById(R.id.mini_shuffle);
            if (shuffleButton != null) {
                shuffleButton.setOnClickListener(new ClickRouter(this, 4));
            }
        }
        if (favoriteButton == null) {
            favoriteButton = expandedView.findViewById(R.id.mini_favorite);
            if (favoriteButton != null) {
                favoriteButton.setOnClickListener(new ClickHandler(this, 3));
            }
        }
        if (animationView == null) {
            animationView = expandedView.findViewById(R.id.mini_animation);
        }
        // The "wired" tag guards against a second SeekBarTouchListener; a bar that already carries
        // any tag is skipped.
        if (expandedProgressBar != null && expandedProgressBar.getTag() == null) {
            expandedProgressBar.setTag("wired");
            expandedProgressBar.setOnTouchListener(new SeekBarTouchListener(this));
        }
        // The icon and the title are copied on every call so the expanded view matches the compact
        // row.
        if (playButton != null) {
            playButton.setImageResource(playing ? R.drawable.pause_vec_block : R.drawable.play_vec_block);
        }
        if (expandedTitleView != null) {
            expandedTitleView.setText(titleView.getText());
        }
    }
}
