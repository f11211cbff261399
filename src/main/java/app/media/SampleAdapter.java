/*
 * Lists bundled audio samples as colored cards with title, duration, thumbnail, play/pause button,
 * preview button and mix button. Durations are read from the raw resource with
 * MediaMetadataRetriever and cached in a static map. Card color and thumbnail cycle by row
 * position. selectedPosition holds the resource id of the previewing sample and drives the playing
 * indicator and the pause icon. SamplePreviewClickListener and SampleMixClickListener update this
 * state and call notifyDataSetChanged so rows rebind.
 */
package app.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ActionClickListener;
import app.clicks2.OnboardingClickListener;
import app.models.MixerEvent;
import app.playback.Producer;
import app.player.AudioSamplesFragment;
import com.airbnb.lottie.LottieAnimationView;
import cynevex.djmixerplayer.remixsong.bassbooster.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public final class SampleAdapter extends RecyclerView.Adapter implements Producer<MixerEvent> {

    /**
     * Untyped list; every element is cast to MixerEvent when bound.
     */
    public final ArrayList samples;
    public final AudioSamplesFragment fragment;
    /**
     * When true, the preview button is hidden even for premium samples, and their clicks are not
     * sent to the offer screen.
     */
    public boolean hidePreview;
    /**
     * Chooses whether a card tap goes to OnboardingClickListener or acts like the play/pause
     * button.
     */
    public final boolean mixMode;
    /**
     * Card colors, picked by row position modulo 3.
     */
    public final int[] tintColors;

    /**
     * Holds a sample's resource id, not an adapter index; -1 means no sample is selected.
     */
    public int selectedPosition = -1;
    /**
     * Static, so entries are shared by every adapter instance for the life of the process. Only
     * successful reads are stored, so a failed lookup is retried on the next bind.
     */
    public static final HashMap<Integer, String> durationCache = new HashMap<>();

    public SampleAdapter(ArrayList samples, AudioSamplesFragment fragment, boolean hidePreview, boolean mixMode) {
        this.samples = samples;
        this.fragment = fragment;
        this.hidePreview = hidePreview;
        this.mixMode = mixMode;
        this.tintColors = new int[]{R.color.color_event_generic, R.color.color_event_red, R.color.color_event_blue};
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.samples.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String duration;
        SampleViewHolder holder = (SampleViewHolder) viewHolder;
        MixerEvent sample = (MixerEvent) this.samples.get(i);

        // item title
        holder.titleView.setText(sample.name);

        // item duration
        Context context = holder.context;
        int resId = sample.resId;

        // get sample duration
        duration = durationCache.get(resId);
        if (duration == null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // The sample is addressed as an android.resource URI built from the package name
                // and the resource id.
                retriever.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + resId));
                // The duration is in milliseconds. A missing value makes parseLong throw, and the
                // row then shows "0:00".
                long durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                // Example: 95500 ms gives 95 s, then 1 minute and 35 seconds, formatted as "1:35".
                int asSeconds = (int) (durationMs / 1000L);
                int minutes = asSeconds / 60;
                int seconds = asSeconds % 60;
                duration = String.format(Locale.getDefault(), "%d:%02d", minutes, seconds);
                durationCache.put(resId, duration);
            } catch (Exception e) {
                // This fallback is not cached.
                duration = "0:00";
            } finally {
                try {
                    // release() runs whether or not the read succeeded; its own failure is ignored
                    // so the row still gets a duration.
                    retriever.release();
                } catch (Exception e) {
                    // ignored
                }
            }
        }
        holder.durationView.setText(duration);

        // change colors
        int[] tintColors = this.tintColors;
        // Example: row 4 uses index 4 % 3 = 1, the red event color.
        ColorStateList color = ColorStateList.valueOf(holder.itemView.getResources().getColor(tintColors[i % tintColors.length]));
        CardView cardView = holder.cardView;
        cardView.setCardBackgroundColor(color);

        // set a thumbnail
        int[] thumbnailImages = {R.drawable.img_thumb_1, R.drawable.img_thumb_2, R.drawable.img_thumb_3};
        // Thumbnails cycle the same way as the colors, so rows 0, 3, 6 share the first image.
        int thumbnailIndex = i % thumbnailImages.length;
        holder.thumbnail.setImageResource(thumbnailImages[thumbnailIndex]);

        // animate and show indicator for current sample
        boolean selected = resId == selectedPosition;
        // A row is selected when its resource id matches selectedPosition, so two rows with the
        // same resource would both show as playing.
        holder.playingIndicator.setVisibility(selected ? View.VISIBLE : View.GONE);

        // play/pause icon
        int moreIcon = selected ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp;
        holder.moreButton.setImageResource(moreIcon);

        // Only premium samples get the preview button, and only when previews are not hidden.
        boolean hasPreview = sample.premium && !hidePreview;
        int visibility = hasPreview ? View.VISIBLE : View.GONE;
        Button previewButton = holder.previewButton;
        previewButton.setVisibility(visibility);

        // click listener
        SamplePreviewClickListener previewClickListener = new SamplePreviewClickListener(this, hasPreview, sample);
        holder.moreButton.setOnClickListener(previewClickListener);

        SampleMixClickListener mixClickListener = new SampleMixClickListener(this, hasPreview, sample);
        holder.mixButton.setOnClickListener(mixClickListener);
        previewButton.setOnClickListener(new ActionClickListener(this, sample));

        // card click
        if (this.mixMode) {
            // Returns early so the card keeps the mix-mode listener instead of the preview one
            // below.
            cardView.setOnClickListener(new OnboardingClickListener(1, this, sample));
            return;
        }
        // Outside mix mode, tapping the card does the same as the play/pause button.
        cardView.setOnClickListener(previewClickListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_sound, viewGroup, false);
        return new SampleViewHolder(view, context);
    }

    public static final class SampleViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public final CardView cardView;
        public final LottieAnimationView playingIndicator;
        public final Button previewButton;
        public final ImageButton moreButton;
        public final Button mixButton;
        public final TextView titleView;
        public final TextView durationView;
        public final ImageView thumbnail;

        /**
         * All child views are looked up once here, so binding does no view searches.
         */
        public SampleViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            this.cardView = (CardView) view.findViewById(R.id.card);
            this.titleView = (TextView) view.findViewById(2131363405);
            this.durationView = (TextView) view.findViewById(R.id.duration);
            this.moreButton = (ImageButton) view.findViewById(R.id.btnMore);
            this.previewButton = (Button) view.findViewById(R.id.btnPreview);
            this.mixButton = (Button) view.findViewById(R.id.btnMix);
            this.thumbnail = (ImageView) view.findViewById(2131362559);
            this.playingIndicator = (LottieAnimationView) view.findViewById(R.id.indicator);
        }
    }
}
